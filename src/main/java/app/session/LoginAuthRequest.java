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

		setParam(LoginAuthKeys.paramKey0, keyPrv);
		setParam(LoginAuthKeys.paramKey1, deviceId);
		setParam(LoginAuthKeys.paramKey2, wirelessPixelHash);
		setParam(LoginAuthKeys.paramKey3, isQrLogin);
		setParam(LoginAuthKeys.paramKey4, login);
		setParam(LoginAuthKeys.paramKey5, deviceType);
	}
}
