/*
 * Builds an ACTV_AUTH post query that declares zero slots and sets no parameters.
 */
package app.session;

import app.query.PostQuery;

public final class ActivationAuthStartRequest extends PostQuery
{
	public ActivationAuthStartRequest()
	{
		super("ACTV_AUTH", 0);
	}
}
