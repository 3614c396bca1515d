/*
 * Sends a SET_KH post query whose parameters are the transfer id followed by each scan in order.
 */
package app.commands;

import app.query.PostQuery;

public final class SetKhRequest extends PostQuery
{
	public SetKhRequest(String transferId, String[] khscans)
	{
		super("SET_KH");

		// With scans {a, b} the array becomes {transferId, a, b}; an empty scan array yields just
		// {transferId}.
		String[] params = new String[khscans.length + 1];
		params[0] = transferId;
		for (int i = 1; i < khscans.length + 1; ++i)
		{
			params[i] = khscans[i - 1];
		}
		setParams(params);
	}
}
