package app.session;

import app.query.PostQuery;

public final class DeactivateTokenRequest extends PostQuery
{
	/**
	 * Builds a DEACTIVATE_TOKEN request with the token id as its only slot.
	 */
	public DeactivateTokenRequest(String tokenId)
	{
		super("DEACTIVATE_TOKEN", 1);
		setParam(DeactivateTokenKeys.appIdKey, tokenId);
	}
}
