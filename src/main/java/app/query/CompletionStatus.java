package app.query;

/**
 * How a request's exchange with its transport ended.
 */
public enum CompletionStatus {
	COMPLETE,
	/**
	 * CANCEL is what AssetQueryLoader returns once cancel has been called.
	 */
	CANCEL,
	UNAVAILABLE;
}
