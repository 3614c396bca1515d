/*
 * Offers static shortcuts that each build a session request and start it with the given listener
 * in one call. They cover logout, login init, login auth and profile selection. A lazily created
 * instance is also available through getInstance.
 */
package app.session;

import app.query.ExtendedResponseListener;

public final class SessionRequests
{
	private static SessionRequests instance;

	protected SessionRequests()
	{
	}

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static SessionRequests getInstance()
	{
		if (instance == null)
		{
			instance = new SessionRequests();
		}
		return instance;
	}

	public static void logout(ExtendedResponseListener response)
	{
		new LogoutRequest().start(response);
	}

	/**
	 * The arguments go in order into LoginAuthRequest, whose slots are login, password,
	 * wirelessPixelHash, firstLogin, pinMask and deviceType.
	 */
	public static void loginAuth(ExtendedResponseListener response, String login,
	                             String password, String sessionId, boolean firstLogin, String pinMask, DeviceType deviceType)
	{
		new LoginAuthRequest(login, password, sessionId, firstLogin, pinMask, deviceType).start(response);
	}

	public static void requestProfile(ExtendedResponseListener response, String profileId, boolean saveAsDefault)
	{
		new ProfileRequest(profileId, saveAsDefault).start(response);
	}

	/**
	 * Uses the two-slot LoginInitRequest, so no window value is sent.
	 */
	public static void loginInit(ExtendedResponseListener response, String login, boolean firstLogin)
	{
		new LoginInitRequest(login, firstLogin).start(response);
	}
}
