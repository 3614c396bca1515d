/*
 * Activity for the net balance list. It sets the localized title after each state change, offers
 * no search button and reports window number 113, which NetBalanceDetailItems also uses.
 */
package eu.pelravex.mobilebanking.ui.netbalane;

import app.resources.StringIds;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingList;

public class eNetBalanceList extends eMobileBankingList {
	@Override
	protected final void onStateChanged(BuildReason reason) {
		super.onStateChanged(reason);
		this.setTitle(this.getString(StringIds.IDS_NET_BALANCE_LIST_FORM_TITLE));
	}

	@Override
	protected final boolean hasSearchButton() {
		return false;
	}

	@Override
	protected final synchronized void onViewRefresh(boolean refresh) {
		super.onViewRefresh(refresh);
	}

	@Override
	public final int getWindowId() {
		return 113;
	}
}
