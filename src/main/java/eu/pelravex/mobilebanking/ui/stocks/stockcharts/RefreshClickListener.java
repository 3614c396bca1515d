/*
 * Refreshes the stock list on click when a connection is up or being set up; with neither, the
 * activity's no-connection dialog is shown instead.
 */
package eu.pelravex.mobilebanking.ui.stocks.stockcharts;

import android.view.View;

import app.util.ConnectionState;

import eu.pelravex.mobilebanking.ui.stocks.list.NEWeStocksListActivity;

final class RefreshClickListener implements View.OnClickListener {
	final ChartHolder holder;

	RefreshClickListener(ChartHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		if (!ConnectionState.isConnected() && !ConnectionState.isConnecting()) {
			((NEWeStocksListActivity) holder.context).showNoConnectionDialog();
		} else {
			holder.listController.refresh();
		}
	}
}
