/*
 * Robolectric tests drive the watch-list edit screen against a test bank that is started before
 * each test and stopped after it. Each test signs in, opens the edit screen through the stock
 * list's Edit item and waits for its six instrument rows. It then toggles rows and checks one of
 * four results: the quote list that follows, the rows left by a search, the discard prompt, or the
 * instrument ids saved in the session. The checked helper reads each row's check mark straight
 * from the list's adapter.
 */
package eu.pelravex.mobilebanking.ui.stocks.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;
import java.util.HashSet;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowConnectivityManager;

import app.resources.ViewIds;
import app.stocks.ui.StockEditAdapter;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.StockScreens;
import testsupport.TestBank;

/**
 * The watch list's edit (window 190, the Edit item of the stock screens' bottom bar): all the
 * instruments the bank quotes, the watched ones checked; OK keeps the choice and shows its quotes.
 */
@RunWith(RobolectricTestRunner.class)
public class StocksEditTest {
	@Before
	public void startBank() {
		TestBank.start();
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	@Test
	public void theCheckedInstrumentsBecomeTheWatchedOnes() {
		SignIn.jonas();
		eStocksEditListActivity edit = openEdit();
		ListView rows = StockScreens.waitForRows(edit, ViewIds.stocks_edit_list_listview, 6);
		assertEquals(Arrays.asList("Telia Lietuva", "Apranga", "Ignitis grupe", "Linas Agro Group", "Klaipedos nafta", "Rokiskio suris"),
				Screens.rows(rows));
		// The first three instruments start watched and the last three unwatched.
		assertEquals(Arrays.asList(true, true, true, false, false, false), checked(edit));

		// Tapping toggles a row, so row 1 (Apranga) is unchecked and row 4 (Klaipedos nafta)
		// checked, which leaves Telia Lietuva, Ignitis grupe and Klaipedos nafta as the three
		// quotes expected next.
		Screens.tapItem(rows, 1);
		Screens.tapItem(rows, 4);
		Screens.withText(edit, "OK").performClick();

		Activity list = Screens.startNext();
		ListView quotes = StockScreens.waitForRows(list, ViewIds.stocks_list_listview, 3);
		HashSet<String> names = new HashSet<String>();
		for (String row : Screens.rows(quotes)) {
			// Each quote row starts with the instrument name followed by " | ", so the text before
			// the first separator is the name; the set makes the check ignore row order.
			names.add(row.substring(0, row.indexOf(" | ")));
		}
		assertEquals(new HashSet<String>(Arrays.asList("Telia Lietuva", "Ignitis grupe", "Klaipedos nafta")), names);
	}

	@Test
	public void theSearchKeepsTheInstrumentsWhoseNameHoldsIt() {
		SignIn.jonas();
		eStocksEditListActivity edit = openEdit();
		StockScreens.waitForRows(edit, ViewIds.stocks_edit_list_listview, 6);
		((EditText) edit.findViewById(ViewIds.stocks_edit_search_edit_text)).setText("GR");

		// "GR" keeps "Ignitis grupe" as well as "Linas Agro Group", so the match ignores case and
		// can fall anywhere in the name.
		assertEquals(Arrays.asList("Ignitis grupe", "Linas Agro Group"),
				Screens.rows((ListView) edit.findViewById(ViewIds.stocks_edit_list_listview)));
	}

	@Test
	public void leavingWithUnsavedChangesAsksFirstAndKeepsTheWatchList() {
		SignIn.jonas();
		eStocksEditListActivity edit = openEdit();
		ListView rows = StockScreens.waitForRows(edit, ViewIds.stocks_edit_list_listview, 6);
		// Unchecking Telia Lietuva is an unsaved change, which is what makes leaving through the
		// Quotes item ask first.
		Screens.tapItem(rows, 0);
		StockScreens.tap(edit, "Quotes");

		assertEquals("Discard your changes?", Screens.message(Screens.dialog()));
		// While the prompt is showing, the edit screen has not started to close.
		assertFalse(edit.isFinishing());
		Screens.dialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		StockScreens.waitForRows(Screens.startNext(), ViewIds.stocks_list_listview, 3);
		// The saved ids still list the three instruments watched at the start, in list order, so
		// discarding left the watch list as it was.
		assertEquals("1;" + StockScreens.TELIA + ";" + StockScreens.APRANGA + ";" + StockScreens.IGNITIS,
				eu.pelravex.mobilebanking.system.eMobileBankingApp.getSession().getStockInstrIds());
	}

	@Test
	public void anAcceptRefusedOfflineSavesOnceOnlineAgain() {
		SignIn.jonas();
		eStocksEditListActivity edit = openEdit();
		ListView rows = StockScreens.waitForRows(edit, ViewIds.stocks_edit_list_listview, 6);
		ConnectivityManager connectivity = (ConnectivityManager) edit.getSystemService(Context.CONNECTIVITY_SERVICE);
		ShadowConnectivityManager network = Shadows.shadowOf(connectivity);
		// The mobile network info is kept so that it can be restored after the test takes the
		// connection away.
		NetworkInfo mobile = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		Screens.tapItem(rows, 1);
		// With no mobile network the app sees itself offline, and OK is refused with the offline
		// message instead of saving.
		network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		Screens.withText(edit, "OK").performClick();
		assertEquals(edit.getString(app.resources.StringIds.IDS_STOCK_NO_EDIT_OFFLINE), Screens.message(Screens.dialog()));
		Screens.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		// Once the network is back, pressing OK again saves the pending choice, with Apranga still
		// unchecked, so two quotes remain.
		network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
		Screens.withText(edit, "OK").performClick();
		StockScreens.waitForRows(Screens.startNext(), ViewIds.stocks_list_listview, 2);
		// The ids are compared as sets because this test does not fix their order.
		assertEquals(new HashSet<String>(Arrays.asList("1", StockScreens.TELIA, StockScreens.IGNITIS)), new HashSet<String>(
				Arrays.asList(eu.pelravex.mobilebanking.system.eMobileBankingApp.getSession().getStockInstrIds().split(";"))));
	}

	private static eStocksEditListActivity openEdit() {
		return StockScreens.tab(StockScreens.openList(3), "Edit");
	}

	/**
	 * Collects the check state of each adapter row in display order, to compare against an
	 * expected list.
	 */
	private static java.util.List<Boolean> checked(eStocksEditListActivity edit) {
		StockEditAdapter adapter = (StockEditAdapter) ((ListView) edit.findViewById(ViewIds.stocks_edit_list_listview)).getAdapter();
		java.util.List<Boolean> checked = new java.util.ArrayList<Boolean>();
		for (int i = 0; i < adapter.getCount(); i++) {
			checked.add(adapter.isItemChecked(i));
		}
		return checked;
	}
}
