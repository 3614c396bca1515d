package app.session;

import app.query.PostQuery;

public final class TokenInitRequest extends PostQuery
{
	/**
	 * Builds a TOKEN_INIT request with the log type name as its only slot.
	 */
	public TokenInitRequest(String logTypeName)
	{
		super("TOKEN_INIT", 1);
		setParam(TokenInitKeys.clientIdKey, logTypeName);
	}
}
