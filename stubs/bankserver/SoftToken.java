// Stand-in for the bank's server, for tests on this machine; not served by any registry.
package bankserver;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The bank's side of the app's software token (app.codec.Token), activated with the customer's
 * client number and the activation code of the bank's letter (16 digits, "0105-0913-1721-0042"):
 * TOKEN_INIT hands out a random salt (the ticket of package "TI"); the app and the bank derive the
 * same seed from salt and code (PBKDF2-HMAC-SHA1 over a 64-byte slice of the salt, keyed by the MD5
 * of the code); the code's digit pairs name the salt bytes that give the iteration count and the
 * start of the counter, its last four digits the slice's offset. Each one-time code is the 8-digit
 * HMAC-SHA1 truncation (RFC 4226) of the next counter value.
 */
final class SoftToken {
	/** Codes this far ahead of the expected counter are still accepted (a code the bank missed). */
	static final int LOOK_AHEAD = 20;
	static final int SALT_LENGTH = 128;

	private byte[] seed;
	private long counter;

	/**
	 * A fresh salt for the activation code, as hex; the token's seed and counter follow from it.
	 */
	String issue(String activationCode, SecureRandom random) {
		String code = activationCode.replace("-", "");
		byte[] salt = new byte[SALT_LENGTH];
		random.nextBytes(salt);
		int[] index = new int[6];
		for (int i = 0; i < 6; i++) {
			index[i] = Integer.parseInt(code.substring(2 * i, 2 * i + 2));
		}
		int iterations = 1001 + random.nextInt(1998);
		salt[index[0]] = (byte) (iterations >> 8);
		salt[index[1]] = (byte) iterations;
		salt[index[2]] &= 0x7F;
		counter = (salt[index[2]] & 255) << 24 | (salt[index[3]] & 255) << 16 | (salt[index[4]] & 255) << 8 | salt[index[5]] & 255;
		int offset = Integer.parseInt(code.substring(12, 16)) % 37;
		byte[] slice = new byte[64];
		System.arraycopy(salt, offset, slice, 0, 64);
		seed = pbkdf2(slice, md5(code), iterations, 64);
		StringBuilder hex = new StringBuilder();
		for (byte b : salt) {
			hex.append(String.format(Locale.ROOT, "%02X", b & 255));
		}
		return hex.toString();
	}

	/** Checks a one-time code; a good one moves the counter past it, so no code counts twice. */
	boolean check(String code) {
		for (long c = counter; c < counter + LOOK_AHEAD; c++) {
			if (otp(seed, c).equals(code)) {
				counter = c + 1;
				return true;
			}
		}
		return false;
	}

	static String otp(byte[] key, long counter) {
		byte[] message = new byte[8];
		for (int i = 7; i >= 0; i--) {
			message[i] = (byte) counter;
			counter >>= 8;
		}
		byte[] hash = hmac(key, message);
		int offset = hash[19] & 15;
		long value = ((hash[offset] & 127) << 24 | (hash[offset + 1] & 255) << 16 | (hash[offset + 2] & 255) << 8
				| hash[offset + 3] & 255) & 0xFFFFFFFFL;
		String digits = Long.toString(value);
		if (digits.length() > 8) {
			digits = digits.substring(digits.length() - 8);
		}
		while (digits.length() < 8) {
			digits = "0" + digits;
		}
		return digits;
	}

	private static byte[] pbkdf2(byte[] password, byte[] salt, int iterations, int length) {
		byte[] result = new byte[length];
		for (int block = 1, done = 0; done < length; block++) {
			byte[] input = new byte[salt.length + 4];
			System.arraycopy(salt, 0, input, 0, salt.length);
			input[salt.length] = (byte) (block >> 24);
			input[salt.length + 1] = (byte) (block >> 16);
			input[salt.length + 2] = (byte) (block >> 8);
			input[salt.length + 3] = (byte) block;
			byte[] u = hmac(password, input);
			byte[] sum = u.clone();
			for (int i = 1; i < iterations; i++) {
				u = hmac(password, u);
				for (int j = 0; j < sum.length; j++) {
					sum[j] ^= u[j];
				}
			}
			int n = Math.min(sum.length, length - done);
			System.arraycopy(sum, 0, result, done, n);
			done += n;
		}
		return result;
	}

	private static byte[] hmac(byte[] key, byte[] data) {
		try {
			Mac mac = Mac.getInstance("HmacSHA1");
			mac.init(new SecretKeySpec(key, "HmacSHA1"));
			return mac.doFinal(data);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static byte[] md5(String text) {
		try {
			return MessageDigest.getInstance("MD5").digest(text.getBytes("ISO-8859-1"));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
