package app.session;

import app.query.PostQuery;

public final class LoginInitRequest extends PostQuery
{
	/**
	 * Builds LOGIN_INIT with two slots: the login and the first login flag.
	 */
	public LoginInitRequest(String login, boolean firstLogin)
	{
		super("LOGIN_INIT", 2);

		setParam(LoginInitKeys.loginKey, login);
		setParam(LoginInitKeys.firstLoginKey, firstLogin);
	}

	/**
	 * Same request with a third slot holding an integer; the slot count grows to 3.
	 */
	public LoginInitRequest(String login, boolean firstLogin, int window)
	{
		super("LOGIN_INIT", 3);

		setParam(LoginInitKeys.loginKey, login);
		setParam(LoginInitKeys.firstLoginKey, firstLogin);
		setParam(LoginInitKeys.windowKey, window);
	}
}
