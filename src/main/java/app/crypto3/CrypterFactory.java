/*
 * Builds an AesCipher from a connection secret. readPrimary is tried first, and readFallback is
 * used when it throws any exception. A null secret becomes an empty string before AesKeyIv
 * receives it.
 */
package app.crypto3;

import app.crypto.AesCipher;
import app.crypto.AesKeyIv;
import app.util.ConnectionState;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public final class CrypterFactory {

   public static AesCipher createCrypter()
         throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
      String secret;
      try {
         secret = ConnectionState.readPrimary();
      } catch (final Exception e) {
         secret = ConnectionState.readFallback();
      }
      if (secret == null) {
         secret = "";
      }
      final AesKeyIv mat = new AesKeyIv(secret);
      return new AesCipher(mat);
   }
}
