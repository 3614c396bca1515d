/*
 * Receives download progress as a whole percent, which FileDownloader computes from bytes read
 * over content length.
 */
package app.download;

public interface ProgressListener {

	void onProgress(int currentSize);
}
