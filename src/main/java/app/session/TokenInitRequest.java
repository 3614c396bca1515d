package app.session;

import app.query.PostQuery;

public final class TokenInitRequest extends PostQuery
{
	/**
	 * Builds a TOKEN_INIT request with the client id as its only slot.
	 */
	public TokenInitRequest(String clientId)
	{
		super("TOKEN_INIT", 1);
		setParam(TokenInitKeys.clientIdKey, clientId);
	}
}
