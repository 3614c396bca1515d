/*
 * Reports the CryptoMode that an implementer currently uses.
 */
package app.crypto3;

public interface ModeProvider {
   CryptoMode getMode();
}
