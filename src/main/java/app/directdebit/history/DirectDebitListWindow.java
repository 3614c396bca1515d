/*
 * Activity for window 277. It builds a DirectDebitList, supplies the empty-list text and sets the
 * window title.
 */
package app.directdebit.history;

import android.os.Bundle;

import app.resources.StringIds;
import app.util.ResourceHelper;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.list.PagedListActivity;

public class DirectDebitListWindow extends PagedListActivity {
	@Override
	protected final String getEmptyText() {
		return ResourceHelper.getString(StringIds.IDS_DIRECT_DEBIT_EMPTY_LIST);
	}

	@Override
	protected final synchronized void onViewRefresh(boolean reattach) throws CodedException {
		// The title is set after the base refresh, so it is reapplied on every refresh.
		super.onViewRefresh(reattach);
		setTitleRes(StringIds.IDS_DIRECT_DEBIT_WINDOW_TITLE);
	}

	@Override
	protected final BaseController createController(Bundle savedInstanceState) {
		return new DirectDebitList(savedInstanceState);
	}

	@Override
	public final int getWindowId() {
		return 277;
	}
}
