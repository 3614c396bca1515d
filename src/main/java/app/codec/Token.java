/*
 * Manages a one-time-password token. It derives a 64-byte seed from an activation string and a hex
 * salt, keeps it AES-encrypted in the session under a PIN-derived key, and makes codes by HMACing
 * a counter that the session stores as its timestamp. resetPin needs a seed, set either by
 * initialize (run through createInitTask) or by the byte-array constructor. The static methods
 * later rebuild the key from the PIN using the session's salt, IV and iteration count.
 */
package app.codec;

import app.crypto.AesCipher;
import app.resources.StringIds;
import app.util.ResourceHelper;

import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.AppPreferences;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import java.io.Serializable;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class Token implements Serializable {
    private String serial;
    private String activationString;
    private byte[] salt;
    private byte[] seed;
    private int iterations;
    private int offset;
    private long counter;
    /**
     * Read by getStatus. TokenInitTask replaces it with initialize's result, which is null on
     * success.
     */
    MessageDialog result = new MessageDialog("Token initiation string has not been processed.");
    boolean initialized = false;
/**
 * Marked transient, so it is not serialized; a deserialized token has no listener, and
 * TokenInitTask then skips the callback.
 */
transient TokenListener listener;
    public Token(String activationSecret, String salt, String serial, TokenListener listener) {
        this.serial = serial;
        this.listener = listener;
        // A string that is not exactly 16 characters has its dashes removed. initialize reads six
        // 2-digit indexes and a 4-digit offset from the first 16 characters.
        this.activationString = activationSecret.length() != 16 ? activationSecret.replaceAll("-", "") : activationSecret;
        this.salt = hexToBytes(salt);
    }

    /**
     * Builds an already-initialized token straight from seed bytes, so TokenInitTask does nothing
     * for it.
     */
    public Token(byte[] ciphertext) {
        this.activationString = "";
        this.seed = ByteUtils.copyOfLength(ciphertext, ciphertext.length);
        this.initialized = true;
    }

    /**
     * Decrypts the seed with AES under a 16-byte PBKDF2 key derived from the PIN and the session's
     * salt and iteration count. It then HMACs the counter's 8 big-endian bytes with that seed. The
     * session counter is advanced before decryption, so a wrong PIN still uses up a value.
     */
    public static String generateCode(char[] pin) {//Returns at least 8-digit code

		AppPreferences session = eMobileBankingApp.getSession();
		long ts = session.getTimestamp();
		
		byte[] tsb = {(byte) ((ts >> 56) & 0xFF),
		(byte) ((ts >> 48) & 0xFF), (byte) ((ts >> 40) & 0xFF),
		(byte) ((ts >> 32) & 0xFF), (byte) ((ts >> 24) & 0xFF),
		(byte) ((ts >> 16) & 0xFF), (byte) ((ts >> 8) & 0xFF),
		(byte) (ts & 0xFF)};
		byte[] encryptedSeed = session.getTertiaryKey();
		byte[] PBKDF2Salt = session.getPrimaryKey();
		int PBKDF2Iterations = session.getInstanceCounter();
		byte[] aesPin = CryptoUtils.pbkdf2(
				ByteUtils.charsToBytes(pin),
				PBKDF2Salt, PBKDF2Iterations, 128 / 8);
		byte[] iv = session.getSecondaryKey();
		// randomInt excludes its upper bound, so this is 10000000 to 99999998, always eight
		// digits.
		String result = Integer.toString(CryptoUtils.randomInt(
				10000000, 99999999));

		
		// Generate the code
		ts = ts < Long.MAX_VALUE ? ts+1 : 1;
		 session.setTimestamp(ts);
		try {
			result = OtpGenerator.generateOtp(new AesCipher(aesPin, iv)
							.decrypt(encryptedSeed), tsb);
		} catch (Exception e) {
			//Returns dummy 8-digit code
		}
		return result;
	
	}
	
	/**
	 * Works like generateCode, but the HMAC message is the 8-byte counter followed by the UTF-8
	 * bytes of data. The PIN array is passed to fillChars right after key derivation.
	 */
	public static String generateCodeWithData(char[] pin, String data) {

		AppPreferences session = eMobileBankingApp.getSession();
		// Define timestamp
		long ts = session.getTimestamp();
		
		// Define data for hmac
		byte[] hmacdata = ByteUtils.toUtf8Bytes(data);

		// Define HMAC message and add data to it
		byte[] message = new byte[hmacdata.length + 8];
		// For example, data "AB" gives a 10-byte message: counter bytes 0 to 7, then 0x41 and
		// 0x42.
		message[0] = (byte) ((ts >> 56) & 0xFF);
		message[1] = (byte) ((ts >> 48) & 0xFF);
		message[2] = (byte) ((ts >> 40) & 0xFF);
		message[3] = (byte) ((ts >> 32) & 0xFF);
		message[4] = (byte) ((ts >> 24) & 0xFF);
		message[5] = (byte) ((ts >> 16) & 0xFF);
		message[6] = (byte) ((ts >> 8) & 0xFF);
		message[7] = (byte) (ts & 0xFF);
		
		ByteUtils.copyRange(hmacdata, 0, message, 8, hmacdata.length);
		byte[] encryptedSeed = session.getTertiaryKey();
		byte[] PBKDF2Salt = session.getPrimaryKey();
		int PBKDF2Iterations = session.getInstanceCounter();
		byte[] aesPin = CryptoUtils.pbkdf2(
				ByteUtils.charsToBytes(pin),
				PBKDF2Salt, PBKDF2Iterations, 16);
		ByteUtils.fillChars(pin);
		
		byte[] iv = session.getSecondaryKey();

		String result = Integer.toString(CryptoUtils.randomInt(
				10000000, 99999999));
		
		// Generate the code
		ts = ts < Long.MAX_VALUE ? ts+1 : 1;
		session.setTimestamp(ts);
		
		
		
		try {
			result = OtpGenerator.generateOtp(new AesCipher(aesPin, iv)
					.decrypt(encryptedSeed), message);
		} catch (Exception e) {
			//Returns dummy 8-digit code
		}
		return result;
		
		
	
	}

    /**
     * Decrypts the seed with the old-PIN key and re-encrypts it under a new-PIN key built from a
     * fresh 16-byte salt and IV and 1000 to 2999 iterations. Session values are written only after
     * both cipher steps succeed, so any exception leaves the old ones in place.
     */
    public static void changePin(char[] oldPin, char[] newPin) {
        AppPreferences session = eMobileBankingApp.getSession();
        byte[] encryptedSeed = session.getTertiaryKey();
        byte[] PBKDF2Salt = session.getPrimaryKey();
        int PBKDF2Iterations = session.getInstanceCounter();
        byte[] oldAesPin = CryptoUtils.pbkdf2(ByteUtils.charsToBytes(oldPin), PBKDF2Salt, PBKDF2Iterations, 16);
        ByteUtils.fillChars(oldPin);
        byte[] oldIv = session.getSecondaryKey();
        byte[] newPBKDF2Salt = CryptoUtils.randomBytes(16);
        byte[] newAesIv = CryptoUtils.randomBytes(16);
        int newPBKDF2Iterations = CryptoUtils.randomInt(1000, 3000);
        byte[] newAesPin = CryptoUtils.pbkdf2(ByteUtils.charsToBytes(newPin), newPBKDF2Salt, newPBKDF2Iterations, 16);
        ByteUtils.fillChars(newPin);

        try {
            byte[] plainSeed = (new AesCipher(oldAesPin, oldIv)).decrypt(encryptedSeed);
            byte[] newEncryptedSeed = (new AesCipher(newAesPin, newAesIv)).encrypt(plainSeed);
            session.setPrimaryKey(newPBKDF2Salt);
            session.setSecondaryKey(newAesIv);
            session.setTertiaryKey(newEncryptedSeed);
            session.setInstanceCounter(newPBKDF2Iterations);
        } catch (InvalidKeyException ike) {
            ErrorReporter.showError(ike, 554);
        } catch (IllegalBlockSizeException ibse) {
            ErrorReporter.showError(ibse, 555);
        } catch (BadPaddingException bpe) {
            ;
        } catch (NoSuchAlgorithmException nsae) {
            ErrorReporter.showError(nsae, 557);
        } catch (NoSuchPaddingException nspe) {
            ErrorReporter.showError(nspe, 558);
        } catch (InvalidAlgorithmParameterException iape) {
            ErrorReporter.showError(iape, 559);
        }

    }

    /**
     * Decodes each pair of hex digits into one byte; for example, "0aFF" gives 0x0A and 0xFF. An
     * odd length throws IllegalArgumentException.
     */
    private static byte[] hexToBytes(String hex) {
        if(hex.length() % 2 != 0) {
            throw new IllegalArgumentException("Wrong hex string length");
        } else {
            int length = hex.length() / 2;
            byte[] bytes = new byte[length];

            for(int i = 0; i < length; ++i) {
                int decode = Integer.decode("0x" + hex.substring(i * 2, i * 2 + 2));
                bytes[i] = (byte) (decode & 255);
            }

            return bytes;
        }
    }

    /**
     * Uses the low four bits of SHA-1 byte 19 as an index into the hash, then returns that byte,
     * read unsigned, modulo 10. For example, hash[19] = 0x2B gives index 11, and hash[11] = 0xC8
     * gives 200 % 10 = 0.
     */
    public static int checkDigit(char[] pin) {
        byte[] hash = CryptoUtils.sha1(ByteUtils.charsToBytes(pin));
        ByteUtils.fillChars(pin);
        return (hash[hash[19] & 15] & 255) % 10;
    }

    /**
     * Rejects the string unless its six 2-digit indexes are distinct and the iteration count lies
     * strictly between 1000 and 3000. Indexes C to F form the 32-bit starting counter, saved as
     * the session timestamp. Returns null on success, otherwise an invalid-string dialog.
     */
    public final MessageDialog initialize() {

        short indexA = Short.valueOf(this.activationString.substring(0, 2));
        short indexB = Short.valueOf(this.activationString.substring(2, 4));
        short indexC = Short.valueOf(this.activationString.substring(4, 6));
        short indexD = Short.valueOf(this.activationString.substring(6, 8));
        short indexE = Short.valueOf(this.activationString.substring(8, 10));
        short indexF = Short.valueOf(this.activationString.substring(10, 12));
        HashSet indexes = new HashSet();
        indexes.add(indexA);
        indexes.add(indexB);
        indexes.add(indexC);
        indexes.add(indexD);
        indexes.add(indexE);
        indexes.add(indexF);
        if(indexes.size() != 6) {
            return new MessageDialog(ResourceHelper.getString(StringIds.IDS_ACTIVATIONWS_INVINITSTR));
        } else {
            this.offset = Integer.valueOf(this.activationString.substring(12, 16));
            // For example, salt bytes 0x07 and 0xD0 give 0x07D0 = 2000 iterations, which passes
            // the range check.
            this.iterations = (this.salt[indexA] & 255) << 8 | this.salt[indexB] & 255;
            if(this.iterations > 1000 && this.iterations < 3000) {
                this.counter = (long) ((this.salt[indexC] & 255) << 24 | (this.salt[indexD] & 255) << 16 | (this.salt[indexE] & 255) << 8 | this.salt[indexF] & 255);
                eMobileBankingApp.getSession().setTimestamp(this.counter);
                byte[] slice = new byte[64];
                // With offset 1000, the 64 bytes start at 1000 % 37 = 1. The start is at most 36,
                // so up to salt index 99 is read.
                ByteUtils.copyRange(this.salt, this.offset % 37, slice, 0, 64);
                this.seed = CryptoUtils.pbkdf2(slice, CryptoUtils.md5(this.activationString.getBytes()), this.iterations, 64);
                this.initialized = true;
                // Dropped once the seed exists, so initialize must not run again afterward because
                // it parses this string.
                this.activationString = null;
                return null;
            } else {
                return new MessageDialog(ResourceHelper.getString(StringIds.IDS_ACTIVATIONWS_INVINITSTR));
            }
        }
    }

    /**
     * Uses the in-memory seed and this token's counter, then advances the counter, wrapping to 1
     * at Long.MAX_VALUE, and saves it as the session timestamp.
     */
    public final String nextCode() {

        AppPreferences session = eMobileBankingApp.getSession();
        byte[] timestamp = new byte[]{(byte) ((int) (this.counter >> 56 & 255L)), (byte) ((int) (this.counter >> 48 & 255L)), (byte) ((int) (this.counter >> 40 & 255L)), (byte) ((int) (this.counter >> 32 & 255L)), (byte) ((int) (this.counter >> 24 & 255L)), (byte) ((int) (this.counter >> 16 & 255L)), (byte) ((int) (this.counter >> 8 & 255L)), (byte) ((int) (this.counter & 255L))};
        String result = OtpGenerator.generateOtp(this.seed, timestamp);
        if(this.counter < Long.MAX_VALUE) {
            ++this.counter;
        } else {
            this.counter = 1L;
        }

        session.setTimestamp(this.counter);
        return result;
    }

    /**
     * Encrypts this token's seed under a key from the PIN, a fresh 16-byte salt and IV, and 1000
     * to 2999 PBKDF2 iterations. It then stores all four in the session, where generateCode reads
     * them back.
     */
    public final void resetPin(char[] pin) {
        byte[] PBKDF2Salt = CryptoUtils.randomBytes(16);
        byte[] aesIv = CryptoUtils.randomBytes(16);
        int PBKDF2Iterations = CryptoUtils.randomInt(1000, 3000);
        byte[] aesPin = CryptoUtils.pbkdf2(ByteUtils.charsToBytes(pin), PBKDF2Salt, PBKDF2Iterations, 16);
        ByteUtils.fillChars(pin);

        try {
            byte[] encryptedSeed = (new AesCipher(aesPin, aesIv)).encrypt(this.seed);
            AppPreferences session = eMobileBankingApp.getSession();
            session.setPrimaryKey(PBKDF2Salt);
            session.setSecondaryKey(aesIv);
            session.setTertiaryKey(encryptedSeed);
            session.setInstanceCounter(PBKDF2Iterations);
        } catch (InvalidKeyException ike) {
            ErrorReporter.showError(ike, 410);
        } catch (IllegalBlockSizeException ibse) {
            ErrorReporter.showError(ibse, 411);
        } catch (BadPaddingException bpe) {
            ;
        } catch (NoSuchAlgorithmException nsae) {
            ErrorReporter.showError(nsae, 413);
        } catch (NoSuchPaddingException nspe) {
            ErrorReporter.showError(nspe, 414);
        } catch (InvalidAlgorithmParameterException iape) {
            ErrorReporter.showError(iape, 415);
        }

    }

    public final MessageDialog getStatus() {
        return this.result;
    }

   
    /**
     * Returns a Runnable that initializes this token when run; getStatus shows its outcome
     * afterward.
     */
    public final Runnable createInitTask() {
      return new TokenInitTask(this);
    }
}
