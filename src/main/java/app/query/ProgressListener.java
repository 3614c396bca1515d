package app.query;

/**
 * Told the size of a request when it goes out (onComplete) and the size of its answer when that
 * comes back (onProgress).
 */
public interface ProgressListener {
	public void onProgress(long progress);
	/**
	 * onComplete carries the size of the outgoing request, not the end of the exchange.
	 */
	public void onComplete(long value);
}
