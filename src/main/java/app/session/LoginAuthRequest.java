package app.session;

import app.query.PostQuery;

public final class LoginAuthRequest extends PostQuery
{
	/**
	 * Builds LOGIN_AUTH with six slots in the order login, password, wirelessPixelHash,
	 * firstLogin, pinMask, deviceType.
	 */
	public LoginAuthRequest(String login, String password, String wirelessPixelHash, boolean firstLogin,
	        String pinMask, DeviceType deviceType)
	{
		super("LOGIN_AUTH", 6);

		setParam(LoginAuthKeys.loginKey, login);
		setParam(LoginAuthKeys.passwordKey, password);
		setParam(LoginAuthKeys.paramKey2, wirelessPixelHash);
		setParam(LoginAuthKeys.firstLoginKey, firstLogin);
		setParam(LoginAuthKeys.paramKey4, pinMask);
		setParam(LoginAuthKeys.deviceTypeKey, deviceType);
	}
}
