/*
 * Builds a CHANGE_PASS post query that declares two slots, filled with the old password and then
 * the new one.
 */
package app.session;

import app.query.PostQuery;

public final class ChangePassRequest extends PostQuery
{
	public ChangePassRequest(String oldPassword, String newPassword)
	{
		super("CHANGE_PASS", 2);
		setParam(ChangePassKeys.oldPasswordKey, oldPassword);
		setParam(ChangePassKeys.newPasswordKey, newPassword);
	}
}
