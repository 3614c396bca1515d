/*
 * Activity for window 211 that hosts JalnoMexListController, built from its saved state. On each
 * build it sets the general-orders title before the base class builds the content.
 */
package jalnomex;

import app.resources.StringIds;

import android.os.Bundle;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.list.PagedListActivity;

public class JalnoMexListWindow extends PagedListActivity
{
	@Override
	protected final BaseController createController(Bundle savedInstanceState) {
		return new JalnoMexListController(savedInstanceState);
	}

	@Override
	protected final void buildContent(BuildReason reason) throws CodedException {
		setTitleText((CharSequence) getString(StringIds.IDS_GENERAL_ORDERS_TITLE));
		super.buildContent(reason);
	}

	@Override
	public final int getWindowId() {
		// 211 matches the id used by the controller's WindowDescription and by the order-name menu
		// entry.
		return 211;
	}
}
