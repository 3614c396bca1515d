package eu.pelravex.mobilebanking.ui.stocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.resources.ViewIds;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.StockScreens;
import testsupport.TestBank;

/**
 * The market statistics (window 193, the Statistics item of the stock screens' bottom bar): how
 * many of a list's instruments rose, fell or stayed, its volume, and its biggest gainers, losers
 * or most traded instruments.
 */
@RunWith(RobolectricTestRunner.class)
public class StocksStatisticsTest {
	@Before
	public void startBank() {
		TestBank.start();
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	@Test
	public void showsTheMainListsCountsAndBiggestGainers() {
		SignIn.jonas();
		Activity statistics = openStatistics();

		assertEquals("Main list", text(statistics, ViewIds.stocks_statistics_type_title_textview));
		assertEquals("2 (66.67%)", text(statistics, ViewIds.stocks_statistics_button1_text_desc));
		assertEquals("1 (33.33%)", text(statistics, ViewIds.stocks_statistics_button2_text_desc));
		assertEquals("0 (0.00%)", text(statistics, ViewIds.stocks_statistics_category_no_changes_textview));
		assertEquals("312100", text(statistics, ViewIds.stocks_statistics_button3_text_desc));
		List<String> rows = Screens.rows((ListView) statistics.findViewById(ViewIds.stocks_edit_list_listview));
		assertTrue(rows.toString(), rows.get(0).startsWith("Telia Lietuva | ") && rows.get(0).endsWith(" | 2.14 | 1.90%"));
		assertTrue(rows.toString(), rows.get(1).startsWith("Ignitis grupe | ") && rows.get(1).endsWith(" | 22.30 | 1.83%"));
	}

	@Test
	public void anotherListsMostTradedInstruments() {
		SignIn.jonas();
		Activity statistics = openStatistics();
		statistics.findViewById(ViewIds.pelravex_action_bar_button_left).performClick();
		Shadows.shadowOf(Screens.dialog()).clickOnItem(1);
		Screens.waitFor("the secondary list", () -> "1 (33.33%)".equals(text(statistics, ViewIds.stocks_statistics_button2_text_desc))
				&& "Secondary list".equals(text(statistics, ViewIds.stocks_statistics_type_title_textview)));
		assertEquals("151100", text(statistics, ViewIds.stocks_statistics_button3_text_desc));

		statistics.findViewById(ViewIds.stocks_statistics_button3).performClick();
		// the list keeps the rows it showed until the answer comes
		ListView list = StockScreens.waitForRows(statistics, ViewIds.stocks_edit_list_listview, 2);
		Screens.waitFor("the most traded", () -> Screens.rows(list).toString().startsWith("[Klaipedos nafta | "));
		List<String> rows = Screens.rows(list);
		assertTrue(rows.toString(), rows.get(0).startsWith("Klaipedos nafta | ") && rows.get(0).endsWith(" | 0.30 | 150k"));
		assertTrue(rows.toString(), rows.get(1).startsWith("Rokiskio suris | ") && rows.get(1).endsWith(" | 2.74 | 900.0"));
	}

	private static Activity openStatistics() {
		Activity statistics = StockScreens.tab(StockScreens.openList(3), "Statistics");
		StockScreens.waitForRows(statistics, ViewIds.stocks_edit_list_listview, 2);
		return statistics;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
