/*
 * Activity for window 285 that hosts SelvirexPaymentListController. It supplies the empty-list
 * text and sets the payment title after each refresh. The refresh is synchronized, so two
 * refreshes on the same window do not overlap.
 */
package selvirex;

import app.util.ResourceHelper;

import app.resources.StringIds;

import android.os.Bundle;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.list.PagedListActivity;

public class SelvirexPaymentWindow extends PagedListActivity
{

	@Override
	protected final String getEmptyText() {
		return ResourceHelper.getString(StringIds.IDS_SELVIREX_PAYMENT_EMPTY_LIST_TEXT);
	}

	@Override
	protected final synchronized void onViewRefresh(boolean showProgress) throws CodedException {
		// The title is set after the base refresh on each refresh.
		super.onViewRefresh(showProgress);
		setTitleRes(StringIds.IDS_SELVIREX_PAYMENT_WINDOW_TITLE);
	}

	@Override
	protected final BaseController createController(Bundle savedInstanceState) {
		return new SelvirexPaymentListController(savedInstanceState);
	}

	@Override
	public final int getWindowId() {
		// 285 must match the controller's WindowDescription.
		return 285;
	}
}
