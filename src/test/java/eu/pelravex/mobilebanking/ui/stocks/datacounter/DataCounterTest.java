package eu.pelravex.mobilebanking.ui.stocks.datacounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Arrays;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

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
 * The data the stock screens used (window 182, from the Information item of their bottom bar):
 * what came in and went out since the last reset, which Clear makes anew.
 */
@RunWith(RobolectricTestRunner.class)
public class DataCounterTest {
	@Before
	public void startBank() {
		TestBank.start();
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	@Test
	public void countsTheQuotesDataUntilCleared() {
		SignIn.jonas();
		Activity information = StockScreens.tab(StockScreens.openList(3), "Information");
		ListView entries = StockScreens.waitForRows(information, ViewIds.stocks_edit_list_listview, 2);
		assertEquals(Arrays.asList("Data usage", "Call the broker"), Screens.rows(entries));
		Screens.tapItem(entries, 0);

		Activity counter = Screens.startNext();
		assertNotEquals("0.00 KB", text(counter, ViewIds.stock_datacounter_input));
		assertEquals("-", text(counter, ViewIds.stock_datacounter_clear_date));

		Screens.withText(counter, "Clear").performClick();
		assertEquals("0.00 KB", text(counter, ViewIds.stock_datacounter_input));
		assertEquals("0.00 KB", text(counter, ViewIds.stock_datacounter_output));
		assertNotEquals("-", text(counter, ViewIds.stock_datacounter_clear_date));
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
