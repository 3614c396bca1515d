/*
 * Runnable posted by the request handler that sets the activity's title to the screen's status
 * text. It assumes the screen's context is a NEWeStocksListActivity.
 */
package eu.pelravex.mobilebanking.ui.stocks.list;

final class StocksListRefreshRunnable implements Runnable {

	final StocksListRequestHandler owner;

	StocksListRefreshRunnable(StocksListRequestHandler handler) {
		owner = handler;
	}

	@Override
	public final void run() {
		((NEWeStocksListActivity) owner.screen.getActivityContext()).showTitle(owner.screen.getStatusText());
	}
}
