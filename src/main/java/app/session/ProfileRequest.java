package app.session;

import app.query.PostQuery;

public final class ProfileRequest extends PostQuery
{
	/**
	 * Builds a PROFILE request with the profile id and a boolean save-as-default flag.
	 */
	public ProfileRequest(String profileId, boolean saveAsDefault)
	{
		super("PROFILE", 2);
		setParam(ProfileKeys.profileIdKey, profileId);
		setParam(ProfileKeys.saveAsDefaultKey, saveAsDefault);
	}
}
