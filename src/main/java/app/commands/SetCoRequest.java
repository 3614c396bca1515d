package app.commands;

import app.query.PostQuery;

public final class SetCoRequest extends PostQuery
{
	/**
	 * Builds a SET_CO request with three slots: data, signature, then transaction id.
	 */
	public SetCoRequest(String data, String signature, String transId)
	{
		super("SET_CO", 3);
		setParam(SetCoKeys.operationKey, data);
		setParam(SetCoKeys.codeKey, signature);
		setParam(SetCoKeys.titleKey, transId);
	}
}
