/*
 * Copies an HTTP GET response into a local file in 1 KB chunks and reports percent progress to an
 * optional listener. download sets the running flag at start and checks it before each chunk.
 * cancel clears the flag, which aborts the copy by throwing ThreadDeath.
 */
package app.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class FileDownloader {

	private boolean running;

	public final void cancel() {
		running = false;
	}

	public final void download(URL uri, String fileLocation, ProgressListener listener) throws IOException {
		running = true;
		HttpURLConnection connection = (HttpURLConnection) uri.openConnection();
		connection.setRequestMethod("GET");
		connection.setDoOutput(false);
		connection.connect();

		try (FileOutputStream output = new FileOutputStream(new File(fileLocation));
				InputStream input = connection.getInputStream()) {
			byte[] buffer = new byte[1024];
			int c;

			long downloaded = 0;
			// getContentLength is -1 when the server sends no length; otherwise, e.g., 512 of 2048
			// bytes reports 25.
			long size = connection.getContentLength();

			while ((c = input.read(buffer)) != -1) {
				if (!running) {
					// Thrown before the current chunk is written; try-with-resources still closes
					// both streams, and finally disconnects.
					throw new ThreadDeath();
				}
				downloaded += c;

				float percentComplete = (float) downloaded / size;

				if (listener != null) {
					listener.onProgress((int) (percentComplete * 100));
				}

				output.write(buffer, 0, c);
			}
		} finally {
			connection.disconnect();
		}
	}
}
