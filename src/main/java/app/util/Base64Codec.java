package app.util;

import android.util.Base64;

import java.io.IOException;

/**
 * Base64 text of stored binary values, on one line.
 */
public final class Base64Codec {

	public static String encode(byte[] data) {
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}

	/**
	 * Text that is not valid Base64 gives an IOException.
	 */
	public static byte[] decode(String text) throws IOException {
		try {
			// Android's Base64 reports bad input as IllegalArgumentException; wrapping it lets
			// callers handle a single checked type.
			return Base64.decode(text, Base64.NO_WRAP);
		} catch (IllegalArgumentException e) {
			throw new IOException(e.getMessage());
		}
	}
}
