package app.session;

import app.query.PostQuery;

public final class ActivationInitRequest extends PostQuery
{
	/**
	 * Builds an ACTV_INIT request with the login as its only slot.
	 */
	public ActivationInitRequest(String login)
	{
		super("ACTV_INIT", 1);
		setParam(ActivationInitKeys.loginKey, login);
	}
}
