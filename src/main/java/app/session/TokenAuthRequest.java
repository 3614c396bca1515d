/*
 * Builds a TOKEN_AUTH post query that declares one slot and fills it with the token auth code.
 */
package app.session;

import app.query.PostQuery;

public final class TokenAuthRequest extends PostQuery
{
	public TokenAuthRequest(String tokenAuthCode)
	{
		super("TOKEN_AUTH", 1);
		setParam(TokenAuthKeys.codeKey, tokenAuthCode);
	}
}
