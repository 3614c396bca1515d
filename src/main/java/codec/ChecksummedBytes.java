package codec;

import java.io.Serializable;
import java.util.zip.CRC32;

/**
 * Bytes sent as text: the bytes in hexadecimal followed by eight hexadecimal digits of their CRC32,
 * which parse checks.
 */
public final class ChecksummedBytes implements Serializable {

	private static final char[] HEX = "0123456789ABCDEF".toCharArray();

	private final byte[] data;

	private ChecksummedBytes(byte[] data) {
		this.data = data;
	}

	public static ChecksummedBytes wrap(byte[] data) {
		// Cloned so that later changes to the caller's array do not change this value.
		return new ChecksummedBytes(data.clone());
	}

	/**
	 * Reads text written by toString; odd lengths, non-hex digits and a wrong checksum throw.
	 */
	public static ChecksummedBytes parse(String text) throws Exception {
		String value = text.trim();
		if (value.length() < 8 || (value.length() % 2) != 0) {
			throw new IllegalArgumentException("bad checksummed bytes length: " + value.length());
		}
		// Two hex digits per byte after leaving out the eight checksum digits: 12 characters give
		// 2 bytes.
		int dataLength = (value.length() - 8) / 2;
		byte[] data = new byte[dataLength];
		for (int i = 0; i < dataLength; i++) {
			data[i] = (byte) Integer.parseInt(value.substring(2 * i, 2 * i + 2), 16);
		}
		// Long, as a CRC32 up to FFFFFFFF does not fit a signed int.
		long expected = Long.parseLong(value.substring(value.length() - 8), 16);
		if (checksum(data) != expected) {
			throw new IllegalArgumentException("checksum mismatch");
		}
		return new ChecksummedBytes(data);
	}

	private static long checksum(byte[] data) {
		CRC32 crc = new CRC32();
		crc.update(data, 0, data.length);
		return crc.getValue();
	}

	public final byte[] getData() {
		// A copy, so the held bytes cannot be changed through it.
		return data.clone();
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder(data.length * 2 + 8);
		for (int i = 0; i < data.length; i++) {
			// The mask drops the sign extension of the byte: 0xFF is -1, and -1 >> 4 stays -1,
			// masked to 15, giving "FF".
			builder.append(HEX[(data[i] >> 4) & 0x0F]).append(HEX[data[i] & 0x0F]);
		}
		String crc = Long.toHexString(checksum(data)).toUpperCase();
		// toHexString drops leading zeros; padding restores eight digits, for example 1A2B becomes
		// "00001A2B".
		for (int i = crc.length(); i < 8; i++) {
			builder.append('0');
		}
		return builder.append(crc).toString();
	}
}
