/*
 * Handles a tap on the add-stock control by opening a new StocksFilterRequest. Any exception
 * thrown while opening is passed to ErrorReporter with code 235 and does not propagate.
 */
package eu.pelravex.mobilebanking.ui.stocks.list;

import android.view.View;

import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.stocks.edit.StocksFilterRequest;

final class AddStockClickListener implements android.view.View.OnClickListener {
	
	final NEWeStocksListActivity activity;
	
	AddStockClickListener(final NEWeStocksListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		try {
			new StocksFilterRequest().open();
		} catch (Exception e) {
			ErrorReporter.showError(e, 235);
		}
	}
}
