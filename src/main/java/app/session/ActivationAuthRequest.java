package app.session;

import app.query.PostQuery;

public final class ActivationAuthRequest extends PostQuery
{
	/**
	 * Builds ACTV_AUTH with three slots: password, IP flags, then the pki value.
	 */
	public ActivationAuthRequest(String password, String ipFlags, String pki)
	{
		super("ACTV_AUTH", 3);
		setParam(ActivationAuthKeys.loginKey, password);
		setParam(ActivationAuthKeys.passwordKey, ipFlags);
		setParam(ActivationAuthKeys.phoneKey, pki);
	}
}
