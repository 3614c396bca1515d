package eu.pelravex.mobilebanking.ui.investments.group;

import app.resources.StringIds;
import app.util.ResourceHelper;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingDynamicList;

/**
 * eView that shows investment groups list.
 */
public class eInvestmentGroupList extends eMobileBankingDynamicList {

	@Override
	protected final String getEmptyText() {
		// Shown when the list has no investment groups.
		return ResourceHelper.getString(StringIds.IDS_INVESTMENT_GROUPS_EMPTY_LIST);
	}

	@Override
	protected final void onStateChanged(final BuildReason reason) {
		super.onStateChanged(reason);
		setTitle(StringIds.IDS_INVESTMENTS_GROUPS_FORM_TITLE);
	}

	/**
	 * Returns the window id of the investment groups list.
	 * 
	 * @return int.
	 */
	@Override
	public final int getWindowId() {
		return 42;
	}
}
