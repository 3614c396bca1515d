/*
 * Pass-through BytesCipher: encrypt and decrypt both return the very array they receive,
 * unchanged.
 */
package app.crypto3;

import app.crypto.BytesCipher;

public final class NoOpCrypter implements BytesCipher {

   @Override
   public final byte[] encrypt(byte[] data) {
      return data;
   }

   @Override
   public final byte[] decrypt(byte[] data) {
      return data;
   }
}
