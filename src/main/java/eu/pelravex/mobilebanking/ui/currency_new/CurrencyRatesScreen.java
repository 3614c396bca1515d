/*
 * Holds the state of the currency exchange rates screen: the currency config rows (rateSet), the
 * flagged currencies on offer, the selected currency and rate, and the latest exchange data and
 * chart series. Data is requested as QueryCollections of PackageKeys "WC" (config), "ER" (rates),
 * "EH" (history) and "EC" (exchange data), with the screen's presenter as listener. showForm and
 * CurrencyRatesHandler.onOk both dispatch on the keys present to the load methods, and
 * handleResult tells the activity which views to refresh. rateSet must be loaded first, since
 * loadAvailableCurrencies and validateRates do nothing while it is null.
 */
package eu.pelravex.mobilebanking.ui.currency_new;

import android.content.Context;
import android.content.Intent;

import app.history2.HistoryEntry;
import app.history2.HistoryEntryType;
import app.history2.HistoryRecord;
import app.history2.HistoryRecordType;
import app.offline.CacheManager;
import app.offline.PackageKey;
import app.products.ServiceLocator;
import app.query.QueryCollection;
import app.query.SourceType;
import app.fenvadex.RateCatalog;
import app.fenvadex.RateType;
import app.ratemodel.RateSeries;
import app.ratemodel.RateSeriesCatalog;
import app.postprocess.RequestCallback;
import client.ClientSession;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.bankingactivity.BankingController;
import menu.WindowDescription;
import fenralor.FenraLorRecord;
import fenralor.FenraLorSchema;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CurrencyRatesScreen extends BankingController {
	/**
	 * Its code is sent with every "ER" request and with the "EH" and "EC" requests built by
	 * requestHistory, requestExchangeRates and setSourceMode.
	 */
	protected SourceMode sourceMode = SourceMode.ClientBank;
	protected HistoryEntryType rateList;
	protected HistoryRecord selectedCurrency;
	private RateType exchangeData;
	private RateSeries chartData;
	protected HistoryEntry selectedRate;
	protected List availableCurrencies;
	/**
	 * Config rows looked up by the key of each exchange-rate record; a row's flag decides whether
	 * that currency is offered.
	 */
	protected FenraLorSchema rateSet;
	private RateMode rateType;
	private boolean pending;
	private String chartMode;

	/**
	 * Registers the success handler on the presenter and queues the "ER" (with the initial
	 * ClientBank code) and "WC" packages.
	 */
	public CurrencyRatesScreen() {
		rateType = RateMode.Actual;
		chartMode = "WITH_CHART";
		((RequestCallback) this.getPresenter()).setSuccessHandler(new CurrencyRatesHandler(this, this));
		this.stateManager.enqueue(new PackageKey("ER", "", new String[] { this.sourceMode.getCode() }));
		this.stateManager.enqueue(new PackageKey("WC"));
	}

	/**
	 * Sends code 666 when config is loaded but no exchange-rate record has a flagged config row;
	 * for example, three records where two have no row and one row's flag is false give 666. With
	 * rateSet null nothing happens.
	 */
	final void validateRates() {
		if (this.rateSet != null) {
			// Refreshes rateList as a side effect, matching what loadAvailableCurrencies does.
			this.rateList = ServiceLocator.getExchangeRateInfo();
			HistoryRecordType rateInfo = ServiceLocator.getExchangeRates();
			boolean success = false;
			Iterator iterator = rateInfo.iterator();

			while (iterator.hasNext()) {
				HistoryRecord hr = (HistoryRecord) iterator.next();
				FenraLorRecord wcrec = (FenraLorRecord) this.rateSet.findRowByKey(hr.getKey());
				if (wcrec != null && wcrec.isFlag()) {
					success = true;
				}
			}

			if (!success) {
				this.sendCode(666);
			}
		}

	}

	/**
	 * Without a selected currency the previous exchangeData is kept.
	 */
	final synchronized void loadExchangeData() {
		if (this.selectedCurrency != null) {
			String nc = this.selectedCurrency.getCodeValue();
			PackageKey k = new PackageKey("EC", nc);
			// The key here holds only the currency code, not the source-mode code used when
			// requesting "EC".
			this.exchangeData = ((RateCatalog) ClientSession.getInstance().fetch(k)).getRateType();
		}

	}

	/**
	 * May return null; handleResult checks for that before refreshing views.
	 */
	private synchronized eCurrencyExchangeRatesCurrentActivity currentActivity() {
		return (eCurrencyExchangeRatesCurrentActivity) this.getActivityContext();
	}

	public final synchronized HistoryRecord getSelectedCurrency() {
		return this.selectedCurrency;
	}

	public final HistoryEntry getSelectedRate() {
		return this.selectedRate;
	}

	public final synchronized FenraLorSchema getRateSet() {
		return this.rateSet;
	}

	/**
	 * Rebuilds the list of flagged currencies in rate order, keeping the current selection if it
	 * is found. If nothing matches, it falls back to the first currency. A null rateSet clears
	 * the list, and an empty list leaves the selection unchanged.
	 */
	protected final synchronized void loadAvailableCurrencies() {
		if (this.rateSet != null) {
			this.rateList = ServiceLocator.getExchangeRateInfo();
			HistoryRecordType rateInfo = ServiceLocator.getExchangeRates();
			// A new list is built on each call, so a list obtained earlier from
			// getAvailableCurrencies is not updated.
			this.availableCurrencies = new ArrayList();
			boolean hasSelectedCurrency = false;
			Iterator iterator = rateInfo.iterator();

			while (iterator.hasNext()) {
				HistoryRecord hr = (HistoryRecord) iterator.next();
				FenraLorRecord wcrec = (FenraLorRecord) this.rateSet.findRowByKey(hr.getKey());
				if (wcrec != null && wcrec.isFlag()) {
					this.availableCurrencies.add(hr);
					// Replaces the selection with the equal record from the fresh rates, so later
					// reads use the current instance.
					if (hr.equals(this.selectedCurrency)) {
						this.selectedCurrency = hr;
						hasSelectedCurrency = true;
					}
				}
			}

			if (this.availableCurrencies.size() <= 0 || hasSelectedCurrency) {
				return;
			}

			if (this.selectedCurrency == null) {
				this.selectedCurrency = (HistoryRecord) this.availableCurrencies.get(0);
				// The rate row is taken at index 0 of rateList whichever currency comes first.
				this.selectedRate = (HistoryEntry) this.rateList.getRow(0);
				// With no previous selection the history is always requested, even when it is
				// already cached.
				this.requestHistory();
			} else {
				// A previous selection that is no longer offered gives way to the first currency,
				// whose cached history under the current source mode is read directly; without it
				// the history is requested.
				this.selectedCurrency = (HistoryRecord) this.availableCurrencies.get(0);
				this.selectedRate = (HistoryEntry) this.rateList.getRow(0);
				PackageKey historyKey = new PackageKey("EH", this.selectedCurrency.getCodeValue(), new String[] { this.sourceMode.getCode() });
				if (ClientSession.getInstance().getCache().contains(historyKey)) {
					this.loadChartData();
				} else {
					this.requestHistory();
				}
			}
		} else {
			this.availableCurrencies = null;
		}

	}

	/**
	 * Without a selected currency the previous chartData is kept.
	 */
	protected final synchronized void loadChartData() {
		if (this.selectedCurrency != null) {
			// In demo mode the series is generated from the selected currency instead of being
			// fetched.
			if (ClientSession.getInstance().getMode().equals(SourceType.XML_DEMO)) {
				this.chartData = RateSeries.generate(this.selectedCurrency);
			} else {
				String nc = this.selectedCurrency.getCodeValue();
				PackageKey key = new PackageKey("EH", nc);
				this.chartData = ((RateSeriesCatalog) ClientSession.getInstance().fetch(key)).getSeries();
			}
		}

	}

	/**
	 * Does nothing without a selected currency; a failure is shown to the user with error code
	 * 190.
	 */
	public final synchronized void requestExchangeRates() {
		try {
			if (this.selectedCurrency != null) {
				QueryCollection qc = new QueryCollection();
				qc.setListenerOnly(this.getPresenter());
				qc.insertItem(new PackageKey("EC", this.selectedCurrency.getCodeValue(), new String[] { this.sourceMode.getCode() }));
				ClientSession.getInstance().applyUpdate(qc, false);
			}
		} catch (Exception e) {
			ErrorReporter.showError(e, 190);
		}

	}

	/**
	 * Does nothing without a selected currency; a failure is only printed.
	 */
	public final synchronized void requestHistory() {
		try {
			if (this.selectedCurrency != null) {
				QueryCollection qc = new QueryCollection();
				qc.setListenerOnly(this.getPresenter());
				qc.insertItem(new PackageKey("EH", this.selectedCurrency.getCodeValue(), new String[] { this.sourceMode.getCode() }));
				ClientSession.getInstance().applyUpdate(qc, false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Collects the names of flagged config rows in config order and passes them with the presenter
	 * to storage. rateSet must be loaded, as the loop dereferences it.
	 */
	public final synchronized void showCurrencyPicker() {
		List list = new ArrayList();

		for (int i = 0; i < this.rateSet.size(); ++i) {
			if (((FenraLorRecord) this.rateSet.getRow(i)).isFlag()) {
				list.add(((FenraLorRecord) this.rateSet.getRow(i)).getName());
			}
		}

		String[] names = (String[]) list.toArray(new String[0]);
		eMobileBankingApp.getInstance().getStorage().setWcSettings(this.getPresenter(), names);
	}

	/**
	 * Uses the cached config unless it is missing or marked for forced refresh; otherwise requests
	 * "WC" and "ER" together so availability can be rebuilt once both arrive. A failure is shown
	 * with error code 444.
	 */
	public final synchronized void loadCurrencyConfig() {
		PackageKey first = new PackageKey("WC");

		try {
			CacheManager cache = ClientSession.getInstance().getCache();
			if (cache.contains(first) && !cache.getPage(first).isForceRefresh()) {
				this.rateSet = ServiceLocator.getWebContent();
				this.loadAvailableCurrencies();
			} else {
				QueryCollection qc = new QueryCollection();
				qc.setListenerOnly(this.getPresenter());
				qc.insertItem(first);
				qc.insertItem(new PackageKey("ER", "", new String[] { this.sourceMode.getCode() }));
				ClientSession.getInstance().applyUpdate(qc);
			}
		} catch (Exception e) {
			ErrorReporter.showError(e, 444);
		}

	}

	public final boolean isPending() {
		return this.pending;
	}

	public final void clearPending() {
		this.pending = false;
	}

	public final String getChartMode() {
		return this.chartMode;
	}

	@Override
	public final Intent createIntent(Context context) {
		return new Intent(context, eCurrencyExchangeRatesCurrentActivity.class);
	}

	public final synchronized void setSelectedCurrency(HistoryRecord selectedCurrency) {
		this.selectedCurrency = selectedCurrency;
	}

	/**
	 * Stores the new mode before building keys, so every request carries the new code; "ER" is
	 * always requested, "EH" and "EC" only for a selected currency.
	 */
	public final synchronized void setSourceMode(SourceMode sourceMode) {
		try {
			QueryCollection qc = new QueryCollection();
			qc.setListenerOnly(this.getPresenter());
			this.sourceMode = sourceMode;
			String[] key = new String[] { this.sourceMode.getCode() };
			qc.insertItem(new PackageKey("ER", "", key));
			if (this.selectedCurrency != null) {
				String nc = this.selectedCurrency.getCodeValue();
				qc.insertItem(new PackageKey("EH", nc, key));
				qc.insertItem(new PackageKey("EC", nc, key));
			}

			ClientSession.getInstance().applyUpdate(qc, false);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public final void setChartMode(String chartMode) {
		this.chartMode = chartMode;
	}

	public final RateMode getRateType() {
		return this.rateType;
	}

	public final void setRateType(RateMode rateType) {
		this.rateType = rateType;
	}

	@Override
	public final synchronized void showForm(QueryCollection qc) {
		if (qc.containsItem(new PackageKey("WC"))) {
			this.rateSet = ServiceLocator.getWebContent();
		}

		if (qc.containsItem(new PackageKey("ER"))) {
			this.loadAvailableCurrencies();
			this.validateRates();
		}

		if (qc.containsItem(new PackageKey("EH"))) {
			this.loadChartData();
		}

		if (qc.containsItem(new PackageKey("EC"))) {
			this.loadExchangeData();
		}

	}

	@Override
	public final boolean handleResult(QueryCollection qc) {
		try {
			eCurrencyExchangeRatesCurrentActivity activity = this.currentActivity();
			boolean changed = false;
			if (qc.containsItem(new PackageKey("ER")) || qc.containsItem(new PackageKey("WC"))) {
				if (activity != null) {
					activity.refreshRates();
				}

				changed = true;
			}

			if (qc.containsItem(new PackageKey("EH"))) {
				if (activity != null) {
					activity.refreshHistory();
				}

				changed = true;
			}

			if (qc.containsItem(new PackageKey("EC"))) {
				if (activity != null) {
					activity.refreshChart();
				}

				changed = true;
			}

			return changed;
		} catch (Exception e) {
			ErrorReporter.rethrowAsAppError(e, 192);
			// Reached only if rethrowAsAppError returns normally.
			return false;
		}
	}

	public final synchronized SourceMode getSourceMode() {
		return this.sourceMode;
	}

	public final synchronized List getAvailableCurrencies() {
		return this.availableCurrencies;
	}

	@Override
	public final WindowDescription createDataSource() {
		return new WindowDescription(0);
	}

	public final synchronized RateType getExchangeData() {
		return this.exchangeData;
	}

	public final synchronized RateSeries getChartData() {
		return this.chartData;
	}
}
