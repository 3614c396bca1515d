/*
 * Builds an ACTV_END post query that declares zero slots and sets no parameters.
 */
package app.session;

import app.query.PostQuery;

public final class ActivationEndRequest extends PostQuery
{
	public ActivationEndRequest()
	{
		super("ACTV_END", 0);
	}
}
