/*
 * Builds a DEACTIVATE_APP post query whose one slot holds the app id read from AppIdCache.
 */
package app.session;

import app.query.PostQuery;
import app.util2.AppIdCache;
import eu.pelravex.base.system.exceptions.ErrorReporter;

public final class DeactivateAppRequest extends PostQuery
{
	public DeactivateAppRequest()
	{
		super("DEACTIVATE_APP", 1);
		// If reading or setting the id throws, the error goes to ErrorReporter and the constructor
		// still returns normally.
		try
		{
			setParam(DeactivateAppKeys.appIdKey, AppIdCache.getAppId());
		}
		catch (Exception e)
		{
			ErrorReporter.showError(e, 5544);
		}
	}
}
