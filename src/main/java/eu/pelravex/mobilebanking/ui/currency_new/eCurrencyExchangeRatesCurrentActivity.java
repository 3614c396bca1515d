package eu.pelravex.mobilebanking.ui.currency_new;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import app.currency.gridmodel.CurrencyAverageGridModel;
import app.currency.gridmodel.CurrencyPurchaseSellGridModel;
import app.currency.trendgrid.DetailedTrendGridModel;
import app.currency.trendgrid.TrendGridModel;
import app.fenvadex.RateType;
import app.history2.HistoryEntry;
import app.history2.HistoryRecord;
import app.ratemodel.RateSeries;
import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.ResourceHelper;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.eActionBar;
import eu.pelravex.mobilebanking.ui.bankingactivity.eBankingActivity;
import eu.pelravex.mobilebanking.ui.chartview.ChartSeries;
import eu.pelravex.mobilebanking.ui.chartview.eChartDateDoubleView;
import eu.pelravex.mobilebanking.ui.currency_new.grid.eExchangeRateListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Current exchange rates, window 48: the grid of the watched currencies, the rates of the
 * selected currency over the periods (as rates or as changes in percent) and its rate chart.
 */
public class eCurrencyExchangeRatesCurrentActivity extends eBankingActivity {
	/**
	 * How the grids show a trend: "DEFAULT" colours the background of the value, "COLORED_TEXT"
	 * its text.
	 */
	public static String k = "DEFAULT";

	private eExchangeRateListView rateList;
	private eExchangeRateListView actualList;
	private eExchangeRateListView changesList;
	private View graphPanel;
	private ePeriodPanelView periodPanel;
	private eChartDateDoubleView graph;

	/**
	 * This window's controller must be a CurrencyRatesScreen. Every method here goes through this
	 * cast.
	 */
	public final CurrencyRatesScreen getScreen() {
		return (CurrencyRatesScreen) this.getController();
	}

	/**
	 * The grid of the watched currencies, purchase and sale rates from the client's bank or the
	 * central bank's average rate. Nothing changes until the currencies and the table date are
	 * known, nor before the views are built (onStateChanged fills the grid then).
	 */
	public final void refreshRates() {
		CurrencyRatesScreen screen = this.getScreen();
		List currencies = screen.getAvailableCurrencies();
		HistoryEntry source = screen.getSelectedRate();
		if (currencies != null && source != null && this.rateList != null) {
			// indexOf gives -1 when the selected currency is not in the list.
			this.rateList.focusIndex = currencies.indexOf(screen.getSelectedCurrency());
			// The client bank shows purchase and sale rates, while the central bank shows only an
			// average.
			if (screen.getSourceMode() == SourceMode.ClientBank) {
				this.rateList.setModel(new CurrencyPurchaseSellGridModel(currencies, source));
			} else {
				this.rateList.setModel(new CurrencyAverageGridModel(currencies, source));
			}
		}

	}

	/**
	 * The rate history of the selected currency arrived: the period buttons and the chart are
	 * rebuilt on the UI thread.
	 */
	public final void refreshHistory() {
		this.runOnUiThread(new ChartUpdater(this));
	}

	/**
	 * The rates of the selected currency over the periods arrived: both of its grids get new
	 * models, the one for the rate mode is shown.
	 */
	public final void refreshChart() {
		CurrencyRatesScreen screen = this.getScreen();
		RateType data = screen.getExchangeData();
		HistoryRecord pair = screen.getSelectedCurrency();
		HistoryEntry source = screen.getSelectedRate();
		// All three data parts and both grids must exist. Before onViewRefresh has built the
		// views, nothing is set.
		if (data != null && pair != null && source != null && this.actualList != null && this.changesList != null) {
			if (screen.getSourceMode() == SourceMode.ClientBank) {
				// Both grids are built at once, with the flag choosing rates (false) or percent
				// changes (true). Switching the mode therefore needs no new request.
				this.actualList.setModel(new DetailedTrendGridModel(data, pair, source, false));
				this.changesList.setModel(new DetailedTrendGridModel(data, pair, source, true));
			} else {
				this.actualList.setModel(new TrendGridModel(data, pair, source, false));
				this.changesList.setModel(new TrendGridModel(data, pair, source, true));
			}
		}

	}

	/**
	 * The period buttons are rebuilt before drawing, because drawChart reads its start index from
	 * the selected button.
	 */
	final void showHistory() {
		this.periodPanel.setSeries(this.getScreen().getChartData());
		this.drawChart();
	}

	/**
	 * Draws the history of the selected currency from the first point of the selected period.
	 */
	final void drawChart() {
		RateSeries series = this.getScreen().getChartData();
		// The chart is cleared even without data, so a missing history shows an empty chart
		// instead of the previous currency's.
		this.graph.clearSeries();
		if (series != null) {
			List points = new ArrayList();

			// For example, a 30-point series whose selected period starts at index 20 draws points
			// 20 to 29.
			for (int i = this.periodPanel.getStartIndex(); i < series.size(); ++i) {
				points.add(series.getRow(i));
			}

			ChartSeries chartSeries = new ChartSeries();
			chartSeries.addPoints(points);
			this.graph.addSeries(chartSeries);
		}

		// Paths are rebuilt in both cases, so the cleared state is drawn too.
		this.graph.updatePaths();
	}

	/**
	 * Selects the currency of the clicked row and requests its history and its rates over the
	 * periods.
	 */
	final void selectCurrency(int position) {
		CurrencyRatesScreen screen = this.getScreen();
		List currencies = screen.getAvailableCurrencies();
		// Rows past the end of the currency list are ignored.
		if (currencies != null && position < currencies.size()) {
			screen.setSelectedCurrency((HistoryRecord) currencies.get(position));
			// The grid is redrawn first so its focus moves to the new row. Then the selected
			// currency's history and period rates are requested.
			this.refreshRates();
			screen.requestHistory();
			screen.requestExchangeRates();
		}

	}

	final void setRateMode(RateMode mode) {
		// The mode is kept on the screen, so onStateChanged can show it again after the views are
		// rebuilt.
		this.getScreen().setRateType(mode);
		this.showRateMode();
	}

	private void showRateMode() {
		boolean actual = this.getScreen().getRateType() == RateMode.Actual;
		// Exactly one grid is visible, and any mode other than Actual counts as Changes.
		this.actualList.setVisibility(actual ? View.VISIBLE : View.GONE);
		this.changesList.setVisibility(actual ? View.GONE : View.VISIBLE);
	}

	private void showChartMode() {
		// Any chart mode other than "WITH_CHART" hides the chart, null included.
		this.graphPanel.setVisibility("WITH_CHART".equals(this.getScreen().getChartMode()) ? View.VISIBLE : View.GONE);
	}

	@Override
	protected final void onViewRefresh(boolean refresh) {
		super.onViewRefresh(refresh);
		// The layout is inflated again on every view refresh, so every view field below must be
		// looked up afresh.
		this.setContentView(LayoutIds.mobilebanking_currency_exchange_rates_current);
		// Skipped when eActionBar reports that it is already initialized.
		if (!eActionBar.isInitialized()) {
			this.actionBar = (eActionBar) this.findViewById(ViewIds.action_bar);
			this.actionBar.setVisibility(View.VISIBLE);
		}

		this.rateList = (eExchangeRateListView) this.findViewById(ViewIds.mobilebanking_currency_exchange_rates_current_rate_list);
		this.actualList = (eExchangeRateListView) this.findViewById(ViewIds.mobilebanking_currency_exchange_rates_current_actual_list);
		this.changesList = (eExchangeRateListView) this.findViewById(ViewIds.mobilebanking_currency_exchange_rates_current_changes_list);
		this.graphPanel = this.findViewById(ViewIds.mobilebanking_currency_exchange_rates_current_graph_panel);
		this.periodPanel = (ePeriodPanelView) this.findViewById(ViewIds.mobilebanking_currency_exchange_rates_current_period_panel);
		this.graph = (eChartDateDoubleView) this.findViewById(ViewIds.mobilebanking_currency_exchange_rates_current_graph);
		// Listeners are attached to the fresh views each time, because the previous views went
		// with the previous layout.
		this.rateList.getListView().setOnItemClickListener(new CurrencyClickListener(this));
		this.findViewById(ViewIds.mobilebanking_currency_exchange_rates_er_button).setOnClickListener(new RateModeClickListener(this, RateMode.Actual));
		this.findViewById(ViewIds.mobilebanking_currency_exchange_rates_performance_button).setOnClickListener(new RateModeClickListener(this, RateMode.Changes));
		// A separate ChartUpdater is used here: a period click calls refresh, which only redraws
		// the chart and keeps the buttons.
		this.periodPanel.setRefreshable(new ChartUpdater(this));
		// Exchange rates are shown with four decimals on the value axis.
		this.graph.requestFullUpdate();
	}

	@Override
	protected final void onStateChanged(BuildReason reason) {
		// Every part is redrawn from the state held by the screen: currency, source, rate mode and
		// chart mode.
		this.setTitle(StringIds.IDS_CURRENCY_LIST_FORM_TITLE);
		this.refreshRates();
		this.refreshChart();
		this.showHistory();
		this.showRateMode();
		this.showChartMode();
	}

	@Override
	public final int getWindowId() {
		return 48;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item ids 1, 2 and 3 are the ones that onPrepareOptionsMenu and onOptionsItemSelected
		// look up.
		menu.add(1, 1, 0, StringIds.IDS_CURRENCY_LIST_LocalBank_EXCHANGE_RATE_MENU_LABEL).setIcon(ResourceHelper.getThemeResourceId(this, AttrIds.ic_menu_option_currency_client_bank_rate));
		menu.add(1, 2, 0, StringIds.IDS_CURRENCY_LIST_NBP_EXCHANGE_RATE_MENU_LABEL).setIcon(ResourceHelper.getThemeResourceId(this, AttrIds.ic_menu_option_currency_central_bank_rate));
		menu.add(1, 3, 0, StringIds.IDS_CURRENCY_LIST_GRAPH_INVISABLE_MENU_LABEL).setIcon(ResourceHelper.getThemeResourceId(this, AttrIds.ic_menu_option_currency_close_graph));
		super.onCreateOptionsMenu(menu);
		return true;
	}

	/**
	 * The source shown is not offered, and the chart item hides or shows the chart.
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		CurrencyRatesScreen screen = this.getScreen();
		// Only the source not currently shown is offered, so exactly one of items 1 and 2 is
		// visible.
		menu.findItem(1).setVisible(screen.getSourceMode() != SourceMode.ClientBank);
		menu.findItem(2).setVisible(screen.getSourceMode() != SourceMode.CentralBank);
		menu.findItem(3).setTitle("WITH_CHART".equals(screen.getChartMode()) ? StringIds.IDS_CURRENCY_LIST_GRAPH_INVISABLE_MENU_LABEL : StringIds.IDS_CURRENCY_LIST_GRAPH_VISABLE_MENU_LABEL);
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		CurrencyRatesScreen screen = this.getScreen();
		switch (item.getItemId()) {
		case 1:
			screen.setSourceMode(SourceMode.ClientBank);
			return true;
		case 2:
			screen.setSourceMode(SourceMode.CentralBank);
			return true;
		case 3:
			// Toggles between the two modes, and any value other than "WITH_CHART" turns the chart
			// on.
			screen.setChartMode("WITH_CHART".equals(screen.getChartMode()) ? "WITHOUT_CHART" : "WITH_CHART");
			this.showChartMode();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
