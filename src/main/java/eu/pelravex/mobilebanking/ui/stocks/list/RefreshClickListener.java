/*
 * Handles the refresh control. When the connection is neither up nor being set up, it shows the
 * activity's no-connection dialog; otherwise it asks the stocks screen to refresh.
 */
package eu.pelravex.mobilebanking.ui.stocks.list;

import android.view.View;

import app.util.ConnectionState;

final class RefreshClickListener implements
		android.view.View.OnClickListener {
	
	final NEWeStocksListActivity activity;
	
	RefreshClickListener(final NEWeStocksListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if ((!ConnectionState.isConnected()) && (!ConnectionState.isConnecting()))
			activity.showNoConnectionDialog();
		else
			activity.getStocksListScreen().refresh();
	}
}
