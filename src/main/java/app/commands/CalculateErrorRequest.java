/*
 * Wraps a caller-supplied string array as the parameter list of a CALCULATE_ER post query.
 */
package app.commands;

import app.query.PostQuery;

public final class CalculateErrorRequest extends PostQuery
{
	public CalculateErrorRequest(String[] params)
	{
		super("CALCULATE_ER");
		setParams(params);
	}
}
