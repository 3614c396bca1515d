/*
 * Builds a SET_PIN post query that declares zero slots and sets no parameters.
 */
package app.session;

import app.query.PostQuery;

public final class SetPinRequest extends PostQuery
{
	public SetPinRequest()
	{
		super("SET_PIN", 0);
	}
}
