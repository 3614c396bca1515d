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

		setParam(LoginInitKeys.paramKey0, ipFlags);
		setParam(LoginInitKeys.paramKey1, qrLogin);
	}

	/**
	 * Same request with a third slot holding an integer; the slot count grows to 3.
	 */
	public LoginInitRequest(String ipFlags, boolean qrLogin, int something)
	{
		super("LOGIN_INIT", 3);

		setParam(LoginInitKeys.paramKey0, ipFlags);
		setParam(LoginInitKeys.paramKey1, qrLogin);
		setParam(LoginInitKeys.paramKey2, something);
	}
}
