/*
 * Builds a SET_PASS post query that declares one slot, holding the new password.
 */
package app.session;

import app.query.PostQuery;

public final class SetPassRequest extends PostQuery
{
	public SetPassRequest(String password)
	{
		super("SET_PASS", 1);
		setParam(SetPassKeys.newPasswordKey, password);
	}
}
