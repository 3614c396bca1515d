package eu.pelravex.mobilebanking.ui.currency_new;

/**
 * Redraws the rate chart: run() after the history has arrived rebuilds the period buttons first,
 * on the UI thread; refresh() after a period click only draws the chart again.
 */
final class ChartUpdater implements Runnable, Refreshable {
	final eCurrencyExchangeRatesCurrentActivity activity;

	/**
	 * One instance is the UI-thread runnable, and another is the period panel's refresh callback.
	 */
	ChartUpdater(eCurrencyExchangeRatesCurrentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		this.activity.showHistory();
	}

	@Override
	public final void refresh() {
		this.activity.drawChart();
	}
}
