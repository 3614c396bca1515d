/*
 * Loads the information section for one stock code. The constructor queues a package keyed by the
 * code and sets the stock connection config. showForm stores the section only if the client
 * session's cache already holds that package, so otherwise getStockInfo stays null. loadStockInfo
 * fetches from the session again on every call.
 */
package eu.pelravex.mobilebanking.ui.stocks.information;

import android.content.Context;
import android.content.Intent;

import app.postprocess.RequestCallback;

import app.offline.PackageKey;

import app.query.QueryCollection;

import app.statements.StatementRoot;
import app.statements.StatementSection;

import client.ClientSession;

import app.items.StockInfo;

import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.bankingactivity.BankingController;
import eu.pelravex.mobilebanking.ui.stocks.StockPreferenceSetter;

import menu.WindowDescription;

public final class StocksInformationRequest extends BankingController {

	protected StockInfo stockInfo;
	protected String stockCode;
	private PackageKey infoRequest;

	public StocksInformationRequest(String stockCode) {
		// The same PackageKey object is used for the queue, the cache check and the fetch.
		this.stockCode = stockCode;
		infoRequest = new PackageKey("SM", this.stockCode);
		stateManager.enqueue(infoRequest);
		((RequestCallback) getPresenter()).setConnectionConfig(new StockPreferenceSetter());
	}

	@Override
	public Intent createIntent(Context context) {
		return new Intent(context, eStocksInformationActivity.class);
	}

	@Override
	public void showForm(QueryCollection queries) {
		try {
			if (ClientSession.getInstance().getCache().contains(infoRequest)) {
				stockInfo = loadStockInfo();
			}
		} catch (Exception e) {
			// Failures while reading go to ErrorReporter with code 5501, and stockInfo keeps its
			// earlier value.
			ErrorReporter.rethrowAsAppError(e, 5501);
		}
	}

	public StockInfo getStockInfo() {
		return stockInfo;
	}

	public StatementSection loadStockInfo() {
		StatementRoot root = (StatementRoot) ClientSession.getInstance().fetch(infoRequest);
		return root.getSection();
	}

	@Override
	public WindowDescription createDataSource() {
		return new WindowDescription(0);
	}

}
