/*
 * Controller for the filter-group picker: it queues one offline package, sets the stock connection
 * config on the presenter, and in showForm takes the page schema from the service locator.
 * getPageSchema returns null until showForm has run.
 */
package eu.pelravex.mobilebanking.ui.stocks.edit;

import android.content.Context;
import android.content.Intent;

import app.postprocess.RequestCallback;

import app.offline.CheckOfflineGetQuery;
import app.offline.PackageKey;

import app.page.PageSchema;

import app.products.ServiceLocator;

import app.query.QueryCollection;

import eu.pelravex.mobilebanking.ui.bankingactivity.BankingController;
import eu.pelravex.mobilebanking.ui.stocks.StockPreferenceSetter;

import menu.WindowDescription;

public final class StocksFilterRequest extends BankingController {

	public StocksFilterRequest() {
		stateManager.setQueue(new CheckOfflineGetQuery());
		((RequestCallback) getPresenter()).setConnectionConfig(new StockPreferenceSetter());
		stateManager.enqueue(new PackageKey("YC"));
	}

	@Override
	public Intent createIntent(Context context) {
		return new Intent(context, eStocksFilterListActivity.class);
	}

	@Override
	public void showForm(QueryCollection queries) {
		// Replaced on every showForm call, so getPageSchema returns the latest load.
		pageSchema = ServiceLocator.getYieldCalendar();
	}

	public PageSchema getPageSchema() {
		return pageSchema;
	}

	private PageSchema pageSchema;

	@Override
	public WindowDescription createDataSource() {
		return new WindowDescription(188);
	}
}
