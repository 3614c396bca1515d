/*
 * Outcome kinds carried by ParseResult; Unauthorized makes ParseResult.apply drop the session id.
 */
package app.query;

public enum ResultCode {
	Ok,
	Warning,
	Error,
	Auth,
	Virtual,
	Unauthorized;

	private ResultCode() {
	}
}
