package app.session;

import app.query.PostQuery;

public final class ActivationAuthRequest extends PostQuery
{
	/**
	 * Builds ACTV_AUTH with three slots: login, password, then the phone.
	 */
	public ActivationAuthRequest(String login, String password, String phone)
	{
		super("ACTV_AUTH", 3);
		setParam(ActivationAuthKeys.loginKey, login);
		setParam(ActivationAuthKeys.passwordKey, password);
		setParam(ActivationAuthKeys.phoneKey, phone);
	}
}
