/*
 * Activity for window 120, the balance history details list; after each base state change it sets
 * the details title again.
 */
package eu.pelravex.mobilebanking.ui.corporate.balance.details;

import app.resources.StringIds;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingList;

public class eBalanceHistoryDetailsCorpList extends eMobileBankingList
{
	@Override
	public final int getWindowId()
	{
		return 120;
	}

	@Override
	protected final void onStateChanged(BuildReason reason)
	{
		super.onStateChanged(reason);
		setTitle(StringIds.IDS_BAL_HIST_DETAILS_FORM_TITLE);
	}

}
