/*
 * Activity for window 278. It builds a DirectDebitHistoryList from its bundle, and its id matches
 * that list's WindowDescription(278).
 */
package app.directdebit.history;

import android.os.Bundle;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.mobilebanking.ui.list.PagedListActivity;

public class DirectDebitHistoryWindow extends PagedListActivity {
	@Override
	protected final BaseController createController(Bundle savedInstanceState) {
		return new DirectDebitHistoryList(savedInstanceState);
	}

	@Override
	public final int getWindowId() {
		return 278;
	}
}
