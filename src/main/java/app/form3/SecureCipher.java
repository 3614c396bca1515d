/*
 * Holds a 16-byte AES key derived by PBKDF2 and an optional X.509 certificate. The constructor
 * parses the certificate from a checksummed string and then derives the key. encrypt AES-encrypts
 * strings with that key, and encryptKeyWithRsa wraps the key with the certificate's public key so
 * the receiver can recover it. Failures are reported through ErrorReporter and appear as a null
 * result rather than an exception.
 */
package app.form3;

import android.util.Base64;

import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.Date;

import javax.crypto.Cipher;

import app.codec.CryptoUtils;
import app.crypto3.CertificateParser;
import app.crypto.AesCipher;
import app.crypto4.ByteArrays;
import app.util.DateFormatter;
import app.query.Environment;
import codec.ChecksummedBytes;
import eu.pelravex.base.system.exceptions.ErrorReporter;

public final class SecureCipher {
    byte[] key;
    X509Certificate certificate;
    //<editor-fold defaultstate="collapsed" desc="Constructor">

    public SecureCipher(String cer) {
        // With no certificate string, or when parsing fails, certificate stays null and
        // encryptKeyWithRsa ends in its error path.
        if (cer != null) {
            try {
                certificate = CertificateParser.parseCertificate(ChecksummedBytes.parse(cer).getData());
            } catch (Exception e) {
                ErrorReporter.showError(e, 5747);
            }
        }
        deriveKey();
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Methods">
    public final String encryptKeyWithRsa() {
        String key2Base64 = null;

        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, certificate.getPublicKey());
            byte[] encryptedKey = cipher.doFinal(key);
            key2Base64 = new String(Base64.encode(encryptedKey, Base64.DEFAULT));
        } catch (Exception e) {
            ErrorReporter.showError(e, 5749);
        }

        return key2Base64;
    }

    final String encrypt(String s) {
        String encryptedVal = null;
        SecureRandom random = new SecureRandom();

        byte[] iv = new byte[16];
        // A fresh random 16-byte IV is drawn on each call, so equal inputs give different outputs.
        random.nextBytes(iv);

        try {
            AesCipher cipher = new AesCipher(key, iv, "AES/CBC/PKCS5Padding");

            byte[] encrypted = cipher.encrypt(s.getBytes());
            // result is the IV followed by the ciphertext
            byte[] ivAndEncrypted = ByteArrays.concat(iv, encrypted);
            // Base64.DEFAULT inserts line breaks, so the returned text may contain newlines.
            encryptedVal = new String(Base64.encode(ivAndEncrypted, Base64.DEFAULT));
        } catch (Exception e) {
            ErrorReporter.showError(e, 5750);
        }

        return encryptedVal;
    }

    public final void deriveKey() {
        try {
            // The salt ends with the current date as formatted by DateFormatter, so calls whose
            // formatted dates differ produce different keys.
            byte[] salt = ByteArrays.concat(Environment.getInstance().getKeyMaterial(), DateFormatter.format(new Date()).getBytes("ASCII"));
            int iterationCount = 1500;
            int myKeyLength = 128;
            byte[] additionalSalt = ("32" + new String(Environment.getInstance().getIvMaterial())).getBytes("ASCII");
            // 128 >> 3 converts the bit length to 16 bytes, the AES-128 key size.
            key = CryptoUtils.pbkdf2(salt, additionalSalt, iterationCount, myKeyLength >> 3);
        } catch (Exception e) {
            ErrorReporter.showError(e, 5748);
        }
    }

    //</editor-fold>

}
