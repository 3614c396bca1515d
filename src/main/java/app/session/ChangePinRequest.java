package app.session;

import app.query.PostQuery;

public final class ChangePinRequest extends PostQuery
{
	/**
	 * Builds a CHANGE_PIN request with the code as its only slot.
	 */
	public ChangePinRequest(String code)
	{
		super("CHANGE_PIN", 1);
		setParam(ChangePinKeys.codeKey, code);
	}
}
