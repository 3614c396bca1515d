/*
 * Derives the AES key and the IV, as equal arrays, from one password string.
 */
package app.crypto;

public final class AesKeyIv {

	private byte[] keyBytes;
	private byte[] ivBytes;

	private static final byte[] DEFAULT_BYTES = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15 };

	public AesKeyIv(String aesPasswd) {
		this.keyBytes = toBlockBytes(aesPasswd);
		this.ivBytes = toBlockBytes(aesPasswd);
	}

	private static byte[] toBlockBytes(String passwd) {

		// Shorter passwords get a fixed 16-character suffix before the cut to 16, e.g. a
		// 5-character password keeps its 5 characters plus the suffix's first 11.
		String cipherKey = passwd.length() == 16 || passwd.length() >= 16 ? passwd : passwd + "asdfghjklzxcvbnm";

		return cipherKey.substring(0, 16).getBytes();
	}

	public final byte[] getIvBytes() {
		return this.ivBytes;
	}

	public final byte[] getKeyBytes() {
		return this.keyBytes;
	}
}
