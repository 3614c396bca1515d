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
		// The no-connection dialog shows when neither offline nor connecting; a refresh is
		// requested only in those two states.
		if (!ConnectionState.isOffline() && !ConnectionState.isConnecting()) {
			((NEWeStocksListActivity) holder.context).showNoConnectionDialog();
		} else {
			holder.listController.refresh();
		}
	}
}
