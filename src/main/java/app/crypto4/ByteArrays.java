package app.crypto4;

public final class ByteArrays {

	private ByteArrays() {
	}

	/**
	 * A new array holding first, then second.
	 */
	public static byte[] concat(byte[] first, byte[] second) {
		// Empty arrays are allowed: 3 bytes and 0 bytes give a new array holding the 3 bytes. A
		// null argument throws NullPointerException.
		byte[] result = new byte[first.length + second.length];
		System.arraycopy(first, 0, result, 0, first.length);
		System.arraycopy(second, 0, result, first.length, second.length);
		return result;
	}
}
