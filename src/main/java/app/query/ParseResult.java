package app.query;

public final class ParseResult {
	/**
	 * statusCode stays -1 when none is given. A non-numeric value throws NumberFormatException.
	 */
	public ParseResult(String result, ResultCode code, String statusCode) {
		body = result;
		resultCode = code;
		if (statusCode != null) {
			this.statusCode = Integer.parseInt(statusCode);
		}
	}

	public final ResultCode getResultCode() {
		return resultCode;
	}

	public final int getStatusCode() {
		return statusCode;
	}

	public final String getBody() {
		return body;
	}

	/**
	 * Applies the header to the session: an Unauthorized answer ends the session, so its id is
	 * dropped.
	 */
	public final void apply() {
		if (resultCode == ResultCode.Unauthorized) {
			SessionHolder.getInstance().setSessionId(null);
		}
	}

	private String body;
	private ResultCode resultCode;
	private int statusCode = -1;
}
