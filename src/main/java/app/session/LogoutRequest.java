package app.session;

import app.query.HttpTransport;
import app.query.PostQuery;

public final class LogoutRequest extends PostQuery
{
	/**
	 * Marks the request as a logout and clears any pending transport retry when constructed.
	 */
	public LogoutRequest()
	{
		super("LOGOUT", 1);
		markAsLogout();
		HttpTransport.clearRetryPending();
	}
}
