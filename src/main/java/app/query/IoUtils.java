package app.query;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Writer;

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

	/**
	 * Copies the whole stream, decoded with the given charset, into the writer; the stream is
	 * left open.
	 */
	public static void copyStream(InputStream stream, Writer writer, String charset) throws IOException {
		// The reader is not closed, because closing it would close the stream too; the writer is
		// not flushed.
		Reader reader = new InputStreamReader(stream, charset);
		// Reads up to 2048 chars at a time.
		char[] buffer = new char[2048];
		int read;
		while ((read = reader.read(buffer)) != -1) {
			writer.write(buffer, 0, read);
		}
	}
}
