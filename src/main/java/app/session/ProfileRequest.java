package app.session;

import app.query.PostQuery;

public final class ProfileRequest extends PostQuery
{
	/**
	 * Builds a PROFILE request with the device id and a boolean test flag.
	 */
	public ProfileRequest(String deviceId, boolean test)
	{
		super("PROFILE", 2);
		setParam(ProfileKeys.profileIdKey, deviceId);
		setParam(ProfileKeys.saveAsDefaultKey, test);
	}
}
