package eu.pelravex.mobilebanking.ui.stocks.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import android.app.Activity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.resources.ViewIds;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.stocks.StockFilter;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.StockScreens;
import testsupport.TestBank;

/**
 * The filter of the watched instruments (window 188, the filter button of the quotes): the bank's
 * lists and their sectors; the quotes then show the watched instruments of the group chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class StocksFilterTest {
	@Before
	public void startBank() {
		TestBank.start();
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	@Test
	public void theQuotesShowTheWatchedInstrumentsOfTheGroupChosen() {
		SignIn.jonas();
		eMobileBankingApp.getSession().setStockInstrIds("1;" + StockScreens.TELIA + ";" + StockScreens.NAFTA + ";" + StockScreens.IGNITIS);
		Activity list = StockScreens.openList(3);
		eStocksFilterListActivity filter = openFilter(list);
		assertEquals(Arrays.asList("All", "Main list", "Secondary list"), Screens.rows(groups(filter)));

		choose(filter, 2);
		Screens.resume(list);
		List<String> rows = Screens.rows((ListView) list.findViewById(ViewIds.stocks_list_listview));
		assertEquals(1, rows.size());
		assertTrue(rows.get(0), rows.get(0).startsWith("Klaipedos nafta | "));
	}

	@Test
	public void aGroupWithoutWatchedInstrumentsSaysSo() {
		SignIn.jonas();
		Activity list = StockScreens.openList(3);
		choose(openFilter(list), 2);
		Screens.resume(list);

		assertEquals(View.VISIBLE, list.findViewById(ViewIds.stocks_list_main_layout_empty).getVisibility());
		assertEquals("Secondary listThis group has no instruments.",
				((TextView) list.findViewById(ViewIds.stocks_list_empty_list_info)).getText().toString());
	}

	@After
	public void showAllAgain() {
		StockFilter.defaultId = StocksEditRequest.allGroupKey;
	}

	private static eStocksFilterListActivity openFilter(Activity list) {
		list.findViewById(ViewIds.pelravex_action_bar_button_left).performClick();
		eStocksFilterListActivity filter = Screens.startNext();
		Screens.waitFor("the groups", () -> groups(filter).getExpandableListAdapter() != null);
		return filter;
	}

	private static ExpandableListView groups(eStocksFilterListActivity filter) {
		return (ExpandableListView) filter.findViewById(ViewIds.stocks_edit_filter_list_listview);
	}

	/** Taps the group at the position; the filter window closes with it chosen. */
	private static void choose(eStocksFilterListActivity filter, int position) {
		groups(filter).performItemClick(null, position, position);
		Screens.waitFor("the filter to close", filter::isFinishing);
	}
}
