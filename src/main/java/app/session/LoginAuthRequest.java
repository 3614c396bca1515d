package app.session;

import app.query.PostQuery;

public final class LoginAuthRequest extends PostQuery
{
	/**
	 * Builds LOGIN_AUTH with six slots in the order keyPrv, deviceId, wirelessPixelHash,
	 * isQrLogin, login, deviceType.
	 */
	public LoginAuthRequest(String keyPrv, String deviceId, String wirelessPixelHash, boolean isQrLogin,
	        String login, DeviceType deviceType)
	{
		super("LOGIN_AUTH", 6);

		setParam(LoginAuthKeys.loginKey, keyPrv);
		setParam(LoginAuthKeys.passwordKey, deviceId);
		setParam(LoginAuthKeys.paramKey2, wirelessPixelHash);
		setParam(LoginAuthKeys.firstLoginKey, isQrLogin);
		setParam(LoginAuthKeys.paramKey4, login);
		setParam(LoginAuthKeys.deviceTypeKey, deviceType);
	}
}
