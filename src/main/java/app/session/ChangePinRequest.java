package app.session;

import app.query.PostQuery;

public final class ChangePinRequest extends PostQuery
{
	/**
	 * Builds a CHANGE_PIN request with the new PIN as its only slot.
	 */
	public ChangePinRequest(String newPin)
	{
		super("CHANGE_PIN", 1);
		setParam(ChangePinKeys.codeKey, newPin);
	}
}
