package eu.pelravex.mobilebanking.ui.stocks.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.resources.ViewIds;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.StockScreens;
import testsupport.TestBank;

/**
 * The watched instruments (window 183): their prices and changes, the details of the one tapped,
 * and its chart over the period chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class StocksListTest {
	@Before
	public void startBank() {
		TestBank.start();
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	@Test
	public void showsTheWatchedInstrumentsWithTheirPricesAndChanges() {
		SignIn.jonas();
		Activity list = StockScreens.openList(3);

		List<String> rows = Screens.rows((android.widget.ListView) list.findViewById(ViewIds.stocks_list_listview));
		assertTrue(rows.get(0), rows.get(0).startsWith("Telia Lietuva | ") && rows.get(0).endsWith(" | 2.14 | 1.90%"));
		assertTrue(rows.get(1), rows.get(1).startsWith("Apranga | ") && rows.get(1).endsWith(" | 2.41 | -1.63%"));
		assertTrue(rows.get(2), rows.get(2).startsWith("Ignitis grupe | ") && rows.get(2).endsWith(" | 22.30 | 1.83%"));
	}

	@Test
	public void tappingAnInstrumentShowsItsDetails() {
		SignIn.jonas();
		Activity list = StockScreens.openList(3);
		StockScreens.openDetails(list, 1);

		AdapterView<?> top = (AdapterView<?>) list.findViewById(ViewIds.stocks_details_top_gallery);
		String details = StockScreens.item(top, top.getSelectedItemPosition());
		assertTrue(details, details.startsWith("Apranga | 2.410 EUR | -0.040 | -1.63% | "));
		assertTrue(details, details.endsWith(" | Open | 2.450 | High | 2.460 | Low | 2.400 | Volume | 12800 | Turnover | 30848.00 EUR | List | Main list"));
	}

	@Test
	public void choosingAPeriodLoadsTheChartOverIt() {
		SignIn.jonas();
		Activity list = StockScreens.openList(3);
		StockScreens.openDetails(list, 0);
		Screens.waitFor("the chart", () -> StockScreens.shown(list, ViewIds.stocks_details_bottom_gallery) != null);
		View chart = StockScreens.shown(list, ViewIds.stocks_details_bottom_gallery);
		assertTrue(Screens.text(chart), Screens.text(chart).contains("Interval 30m"));

		Screens.withText(list, "1M").performClick();
		Screens.waitFor("the month's chart", () -> Screens.text(StockScreens.shown(list, ViewIds.stocks_details_bottom_gallery)).contains("Interval 1d"));
		assertEquals(false, Screens.withText(list, "1M").isEnabled());
	}
}
