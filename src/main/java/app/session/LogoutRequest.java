package app.session;

import app.query.HttpTransport;
import app.query.PostQuery;

public final class LogoutRequest extends PostQuery
{
	/**
	 * A logout reports no errors to the user, and clears any pending transport retry when
	 * constructed.
	 */
	public LogoutRequest()
	{
		super("LOGOUT", 1);
		setNotify(false);
		HttpTransport.clearRetryPending();
	}
}
