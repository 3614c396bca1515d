/*
 * Builds a CONFIRM_FX post query that declares one slot and fills it with the transfer id.
 */
package app.commands;

import app.query.PostQuery;

public final class ConfirmFxRequest extends PostQuery
{
	public ConfirmFxRequest(String transferId)
	{
		super("CONFIRM_FX", 1);
		setParam(ConfirmFxKeys.transferIdKey, transferId);
	}
}
