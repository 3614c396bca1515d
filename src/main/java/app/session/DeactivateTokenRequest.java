package app.session;

import app.query.PostQuery;

public final class DeactivateTokenRequest extends PostQuery
{
	/**
	 * Builds a DEACTIVATE_TOKEN request with the app id as its only slot.
	 */
	public DeactivateTokenRequest(String appId)
	{
		super("DEACTIVATE_TOKEN", 1);
		setParam(DeactivateTokenKeys.appIdKey, appId);
	}
}
