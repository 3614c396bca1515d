/*
 * Builds one AES/CBC/PKCS7Padding cipher pair. The key is derived with CryptoUtils.pbkdf2 from a
 * connection secret and an 8-byte salt kept in the app session. The IV is the first 16 characters
 * of that same secret. The constructor does all the setup, and encrypt and decrypt then reuse the
 * two initialised ciphers, one whole message per call.
 */
package app.crypto3;

import app.codec.CryptoUtils;
import app.crypto.BytesCipher;
import app.util.ConnectionState;
import app.util.Logger;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypter implements BytesCipher {

   private static final String TAG = AesCrypter.class.getSimpleName();
   private SecretKeySpec key;
   private Cipher encryptCipher, decryptCipher;
   /**
    * Used only to create a salt when the session holds no usable one.
    */
   private SecureRandom random = new SecureRandom(String.valueOf(new Date().getTime()).getBytes());

   public AesCrypter()
         throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
      final byte[] secret = secretBytes();
      byte[] salt;
      salt = eMobileBankingApp.getSession().getStoredKey();
      // A missing or wrong-length salt is replaced by 8 fresh random bytes and written back to the
      // session, so a later instance reading the same session and secret derives the same key.
      if (salt == null || salt.length != 8) {
         salt = new byte[8];
         random.nextBytes(salt);
         if (Logger.isEnabled()) {
            Logger.debug(TAG, "getSalt(): " + new String(salt));
         }
         eMobileBankingApp.getSession().setStoredKey(salt);
      }
      final byte[] derivedKey = CryptoUtils.pbkdf2(secret, salt, 1500, 32);
      String secretString = secretString();
      // Secrets shorter than 16 characters get a fixed 16-character suffix, and then every secret
      // is cut to 16: a 3-character secret becomes 19 and keeps its first 16, and a 20-character
      // one loses its last 4.
      if (secretString.length() != 16 && secretString.length() < 16) {
         secretString = secretString + "asdfghjklzxcvbnm";
      }
      secretString = secretString.substring(0, 16);
      final IvParameterSpec iv = new IvParameterSpec(secretString.getBytes());
      key = new SecretKeySpec(derivedKey, "AES");
      encryptCipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
      decryptCipher = Cipher.getInstance("AES/CBC/PKCS7Padding");

      // Each cipher is initialised once here; doFinal in encrypt and decrypt returns it to this
      // state, so every call starts from the same key and IV.
      encryptCipher.init(Cipher.ENCRYPT_MODE, key, iv);
      decryptCipher.init(Cipher.DECRYPT_MODE, key, iv);
   }

   private static byte[] secretBytes() {
      String secret;
      try {
         secret = ConnectionState.readPrimary();
      } catch (final Exception e) {
         secret = ConnectionState.readFallback();
      }
      return secret.getBytes();
   }

   private static String secretString() {
      String secret;
      try {
         secret = ConnectionState.readPrimary();
      } catch (final Exception e) {
         secret = ConnectionState.readFallback();
      }
      return secret;
   }

   @Override
   public final byte[] encrypt(byte[] cleartext)
         throws javax.crypto.BadPaddingException, javax.crypto.IllegalBlockSizeException {
      return encryptCipher.doFinal(cleartext);
   }

   @Override
   public final byte[] decrypt(byte[] encrypted)
         throws javax.crypto.BadPaddingException, javax.crypto.IllegalBlockSizeException {
      return decryptCipher.doFinal(encrypted);
   }
}
