/*
 * Builds an INIT_AUTH post query that declares one slot and fills it with the request code.
 */
package app.session;

import app.query.PostQuery;

public final class InitAuthRequest extends PostQuery
{
	public InitAuthRequest(String requestCode)
	{
		super("INIT_AUTH", 1);
		setParam(InitAuthKeys.requestCodeKey, requestCode);
	}
}
