/*
 * Mode provider whose field starts at DEFAULT and is never changed here.
 */
package app.crypto3;

public final class ModeHolder implements ModeProvider {

   private CryptoMode mode = CryptoMode.DEFAULT;

   @Override
   public final CryptoMode getMode() {
      return mode;
   }
}
