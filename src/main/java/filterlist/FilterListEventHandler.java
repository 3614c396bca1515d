/*
 * On success, closes every window above the filter list activity in the main window.
 */
package filterlist;

import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import app.postprocess.AuthPostHandler;
import app.query.QueryContext;

final class FilterListEventHandler extends AuthPostHandler {
	final FilterListActivity activity;

	FilterListEventHandler(FilterListActivity activity,
			WindowController controller) {
		super(controller);
		this.activity = activity;
	}

	@Override
	protected final void onOk(QueryContext queryContext) {
		// Closes windows until the filter list activity is reached.
		eMobileBankingApp.getInstance().getMainWindow().dismissUntil(activity);
	}
}
