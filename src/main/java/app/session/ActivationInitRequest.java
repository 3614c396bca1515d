package app.session;

import app.query.PostQuery;

public final class ActivationInitRequest extends PostQuery
{
	/**
	 * Builds an ACTV_INIT request with the terminal key as its only slot.
	 */
	public ActivationInitRequest(String termKey)
	{
		super("ACTV_INIT", 1);
		setParam(ActivationInitKeys.loginKey, termKey);
	}
}
