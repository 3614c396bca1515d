package app.commands;

import app.query.PostQuery;

public final class SetCoRequest extends PostQuery
{
	/**
	 * Builds a SET_CO request with three slots: data, code, then title.
	 */
	public SetCoRequest(String data, String code, String title)
	{
		super("SET_CO", 3);
		setParam(SetCoKeys.operationKey, data);
		setParam(SetCoKeys.codeKey, code);
		setParam(SetCoKeys.titleKey, title);
	}
}
