/*
 * Caches the session's primary credential in static fields, fetching it on first use and again
 * after resetAppId. A failed fetch keeps the old value and still clears the refresh flag.
 */
package app.util2;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

public final class AppIdCache
{
	static String appId = null;
	static boolean needsRefresh = true;

	static public String getAppId()
	{
		if (needsRefresh)
		{
			try
			{
				appId = eMobileBankingApp.getSession().getPrimaryCredential();
			}
			catch (Exception eMayBe)
			{
			}
			finally
			{
				needsRefresh = false;
			}
		}

		return appId;
	}
	
	static public void resetAppId()
	{
		needsRefresh = true;
		getAppId();
	}

}
