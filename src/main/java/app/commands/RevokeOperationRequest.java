package app.commands;

import app.query.PostQuery;

public final class RevokeOperationRequest extends PostQuery
{
	/**
	 * Sends the numeric product type as decimal text, followed by the key.
	 */
	public RevokeOperationRequest(int productType, String key)
	{
		super("REVOKE_OPERATION");
		setParams(Integer.toString(productType), key);
	}
}
