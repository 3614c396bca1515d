/*
 * Authorization step that marks the session as prepaid when the user arrives from the prepaid
 * offer window. Request and skip run the same check, and both always return false.
 */
package app.status2;

import app.query.PostQuery;
import app.query.QueryContext;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import java.util.List;

public class PrepaidFlow extends AuthorizationStep
{
	private static boolean processPrepaid(QueryContext queryContext)
	{
		PostQuery postQuery = (PostQuery) queryContext.getSource();
        List windowStack = PostQuery.getSessionLog();

		boolean isPrepaidOfferWindow = false;

		// The offer window is recognised by the second-to-last entry of the session log, compared
		// ignoring case; with fewer than two entries the check is skipped. Example: a log ending
		// in "Prepaid", "Login" qualifies.
		if (windowStack.size() >= 2)
		{
			isPrepaidOfferWindow = ((String) windowStack.get(windowStack.size() - 2)).equalsIgnoreCase("PREPAID");
		}

		String prepaid = null;

		if (isPrepaidOfferWindow)
		{
			// Only an "AUTH" request with at least two parameters is read, and the prepaid flag is
			// set only when the second parameter equals "1".
			if (postQuery.getUrl().equalsIgnoreCase("AUTH"))
			{
				String[] params = postQuery.getParams();
				if (params != null && params.length >= 2)
				{
					prepaid = params[1];
				}
			}
			if (prepaid != null && "1".equalsIgnoreCase(prepaid))
			{
				eMobileBankingApp.getSession().setPrepaid();
			}
		}
		return false;
	}

	@Override
	public boolean handleRequest(QueryContext queryContext)
	{
		super.handleRequest(queryContext);

		return processPrepaid(queryContext);
	}

	@Override
	public boolean handleSkip(QueryContext queryContext)
	{
		super.handleSkip(queryContext);

		return processPrepaid(queryContext);
	}
}
