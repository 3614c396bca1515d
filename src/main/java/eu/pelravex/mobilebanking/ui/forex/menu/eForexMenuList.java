/*
 * Activity for the forex menu, with window id -123 as used by ForexMenuController, a fixed title
 * set again after each state change, and a resource text for an empty list.
 */
package eu.pelravex.mobilebanking.ui.forex.menu;

import app.resources.StringIds;
import app.util.ResourceHelper;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingDynamicList;

public class eForexMenuList extends eMobileBankingDynamicList {

	@Override
	protected final String getEmptyText() {
		return ResourceHelper.getString(StringIds.IDS_RDEALER_MENU_EMPTY_LIST);
	}

	@Override
	public final int getWindowId() {
		return -123;
	}

	@Override
	protected final void onStateChanged(final BuildReason reason) {
		super.onStateChanged(reason);

		this.setTitle(StringIds.IDS_RDEALER_MENU_FORM_TITLE);
	}
}
