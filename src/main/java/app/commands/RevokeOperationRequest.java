package app.commands;

import app.query.PostQuery;

public final class RevokeOperationRequest extends PostQuery
{
	/**
	 * Sends the numeric transfer id as decimal text, followed by the remarks.
	 */
	public RevokeOperationRequest(int transferId, String remarks)
	{
		super("REVOKE_OPERATION");
		setParams(Integer.toString(transferId), remarks);
	}
}
