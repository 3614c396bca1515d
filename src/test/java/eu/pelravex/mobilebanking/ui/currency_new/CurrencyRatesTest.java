package eu.pelravex.mobilebanking.ui.currency_new;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import app.resources.ViewIds;
import app.util.DateFormatter;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.mobilebanking.ui.currency_new.grid.eExchangeRateListView;
import testsupport.Screens;
import testsupport.StartDialog;
import testsupport.TestBank;

/**
 * Exchange rates, window 48, opened from the start dialog before login: the rates of the bank's
 * "ER" package in the grid, a currency's rates over the periods and its chart when its row is
 * clicked, and the central bank's average rates from the options menu.
 */
@RunWith(RobolectricTestRunner.class)
public class CurrencyRatesTest {
	private eCurrencyExchangeRatesCurrentActivity rates;
	private eExchangeRateListView grid;

	@Before
	public void openRates() {
		TestBank.start();
		StartDialog.show();
		eWindowManager.newBuilder(48).start();
		rates = Screens.startNext();
		grid = (eExchangeRateListView) rates.findViewById(ViewIds.mobilebanking_currency_exchange_rates_current_rate_list);
		// The bank's "ER" package holds five currencies.
		Screens.waitFor("the rates", () -> count(grid) == 5);
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	@Test
	public void showsTheBanksRates() {
		// The first header column shows today's date in the app's date format.
		assertEquals(DateFormatter.format(new Date(), app.config4.DateFormatter.getDateFormat()), text(grid, ViewIds.pelravex_exchange_header_column_first));
		assertEquals("Buy", text(grid, ViewIds.pelravex_exchange_header_column_second));
		assertArrayEquals(new String[] { "1 USD", "1.1013", "1.0687" }, row(grid, 0));
		// Row 0 is USD and row 4 is SEK.
		assertArrayEquals(new String[] { "1 SEK", "11.4188", "11.0813" }, row(grid, 4));
	}

	@Test
	public void clickedCurrencyShowsItsPeriodsAndChart() {
		// Position 1 is GBP, as the wait below expects.
		grid.getListView().performItemClick(null, 1, 1);
		eExchangeRateListView periods = (eExchangeRateListView) rates.findViewById(ViewIds.mobilebanking_currency_exchange_rates_current_actual_list);
		// The buy rate of 0.8700 in the first period shows these are GBP's periods, not just any
		// eight rows.
		Screens.waitFor("the periods of GBP", () -> count(periods) == 8 && row(periods, 0)[1].equals("0.8700"));
		assertArrayEquals(new String[] { "1M", "0.8750", "0.8491" }, row(periods, 3));

		ePeriodPanelView panel = (ePeriodPanelView) rates.findViewById(ViewIds.mobilebanking_currency_exchange_rates_current_period_panel);
		assertEquals(8, panel.getChildCount());
		PeriodButton month = (PeriodButton) panel.getChildAt(4);
		assertEquals("Month", month.getText().toString());
		month.performClick();
		assertTrue(month.isSelected());
		// Choosing Month sets the start index to 365 − 30 = 335, the last 30 of 365 points.
		assertEquals(365 - 30, panel.getStartIndex());

		rates.findViewById(ViewIds.mobilebanking_currency_exchange_rates_performance_button).performClick();
		eExchangeRateListView changes = (eExchangeRateListView) rates.findViewById(ViewIds.mobilebanking_currency_exchange_rates_current_changes_list);
		Screens.waitFor("the changes", () -> changes.getVisibility() == View.VISIBLE && count(changes) == 8);
		// For the 1M period both columns show a change of −0.70 %.
		assertArrayEquals(new String[] { "1M", "-0.70 %", "-0.70 %" }, row(changes, 3));
	}

	@Test
	public void centralBankShowsAverageRates() {
		// Menu item id 2 switches to the central bank. Its rows leave the buy column empty and put
		// the average in the third column.
		rates.onOptionsItemSelected(new RoboMenuItem(2));
		Screens.waitFor("the average rates", () -> "Average".equals(text(grid, ViewIds.pelravex_exchange_header_column_third)));
		assertArrayEquals(new String[] { "1 USD", "", "1.0850" }, row(grid, 0));
	}

	private static int count(eExchangeRateListView grid) {
		ListAdapter adapter = grid.getListView().getAdapter();
		// A missing adapter counts as zero, so the wait can poll before the grid is filled.
		return adapter == null ? 0 : adapter.getCount();
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static String[] row(eExchangeRateListView grid, int position) {
		ListView list = grid.getListView();
		// Views are built with no recycled view, so rows off screen can be read as well.
		View view = list.getAdapter().getView(position, null, list);
		return new String[] { text(view, ViewIds.pelravex_exchange_rate_list_item_currency_name),
				text(view, ViewIds.pelravex_exchange_rate_list_item_purchare_value),
				text(view, ViewIds.pelravex_exchange_rate_list_item_sold_value) };
	}
}
