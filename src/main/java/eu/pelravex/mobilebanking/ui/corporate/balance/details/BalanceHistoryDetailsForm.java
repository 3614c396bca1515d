/*
 * Hosts the balance history details screen as window 120: it builds a BalanceHistoryDetailsList
 * controller from the fragment arguments, uses the details list layout, and sets the details title
 * once the base content is built.
 */
package eu.pelravex.mobilebanking.ui.corporate.balance.details;

import android.os.Bundle;

import app.resources.LayoutIds;
import app.resources.StringIds;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.list.AbstractMenuListFragment;

public class BalanceHistoryDetailsForm extends AbstractMenuListFragment {

	@Override
	public final int getWindowId() {
		return 120;
	}

	@Override
	protected final BaseController createController(Bundle args) {
		return new BalanceHistoryDetailsList(args);
	}

	@Override
	protected final void buildContent(BuildReason formReason) throws CodedException {
		super.buildContent(formReason);
		// Runs after super.buildContent, so any title the base build applies is replaced by this
		// one.
		setTitleRes(StringIds.IDS_BAL_HIST_DETAILS_FORM_TITLE);
	}

	@Override
	protected final int getLayoutId() {
		return LayoutIds.pelravex_details_list;
	}
}
