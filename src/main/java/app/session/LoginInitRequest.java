package app.session;

import app.query.PostQuery;

public final class LoginInitRequest extends PostQuery
{
	/**
	 * Builds LOGIN_INIT with two slots: the IP flags text and the QR login flag.
	 */
	public LoginInitRequest(String ipFlags, boolean qrLogin)
	{
		super("LOGIN_INIT", 2);

		setParam(LoginInitKeys.loginKey, ipFlags);
		setParam(LoginInitKeys.firstLoginKey, qrLogin);
	}

	/**
	 * Same request with a third slot holding an integer; the slot count grows to 3.
	 */
	public LoginInitRequest(String ipFlags, boolean qrLogin, int something)
	{
		super("LOGIN_INIT", 3);

		setParam(LoginInitKeys.loginKey, ipFlags);
		setParam(LoginInitKeys.firstLoginKey, qrLogin);
		setParam(LoginInitKeys.windowKey, something);
	}
}
