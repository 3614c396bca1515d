package app.query;

import java.io.Closeable;
import java.io.IOException;

public final class IoUtils {

	/**
	 * Closes the stream when there is one; a failure to close is dropped.
	 */
	public static void closeQuietly(Closeable stream) {
		if (stream != null) {
			try {
				stream.close();
			} catch (IOException e) {
				// nothing left to do with a stream that will not close
			}
		}
	}
}
