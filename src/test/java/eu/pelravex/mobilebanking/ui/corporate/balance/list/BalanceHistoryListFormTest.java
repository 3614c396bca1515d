package eu.pelravex.mobilebanking.ui.corporate.balance.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import eu.pelravex.base.system.eWindowManager;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/**
 * The balance history (window 112): each account's opening and closing balance on the days it had
 * bookings, newest first; a tap shows the day's turnover (window 120).
 */
@RunWith(RobolectricTestRunner.class)
public class BalanceHistoryListFormTest {
	private Activity window;
	private ListView days;

	@Before
	public void openHistory() {
		TestBank.start();
		SignIn.jonas();
		window = Screens.launch(eWindowManager.newBuilder(112));
		days = Screens.list(window);
		// Rows come newest first, so index 0 is the latest day with bookings.
		Screens.waitFor("the balances", () -> days.getAdapter().getCount() > 0);
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	@Test
	public void listsTheDailyBalances() {
		List<String> rows = Screens.rows(days);
		// Everyday account: opening 3185.75 − debit turnover 735.00 = closing 2450.75, matching
		// the turnover of the day asserted below.
		assertEquals("Everyday account 0011 | Opening balance: 3185.75 EUR | Closing balance: 2450.75 EUR", rows.get(0));
		assertEquals("Savings account 0029 | Opening balance: 9265.00 EUR | Closing balance: 10000.00 EUR", rows.get(1));
		// Index 6 is an older day of the same account: 1210.25 rising to 4060.25.
		assertEquals("Everyday account 0011 | Opening balance: 1210.25 EUR | Closing balance: 4060.25 EUR", rows.get(6));
	}

	@Test
	public void tapShowsTheTurnoverOfTheDay() {
		Screens.tapItem(days, 0);
		ListView details = Screens.list(Screens.startNext());
		Screens.waitFor("the details", () -> details.getAdapter().getCount() > 0);
		List<String> rows = Screens.rows(details);
		assertTrue(rows.toString(), rows.contains("Debit turnover | 735.00 EUR"));
		assertTrue(rows.toString(), rows.contains("Credit turnover | 0.00 EUR"));
		assertTrue(rows.toString(), rows.contains("Closing balance | 2450.75 EUR"));
	}

	@Test
	public void aTransferTodayShowsAfterARefresh() {
		// Moves 100.00 from account 0 to account 1, dated today. After the refresh today's row
		// opens at the previous closing of 2450.75 and closes at 2450.75 − 100.00 = 2350.75.
		SignIn.send(new eu.pelravex.mobilebanking.ui.transfer.internal.InternalTransferRequest(
				account(0), account(1), 100.00, "To savings", new java.util.Date()));
		Screens.optionsMenu(window, "Refresh");
		Screens.waitFor("today's balances", () -> Screens.rows(days).get(0).startsWith("Everyday account 0011 | Opening balance: 2450.75 EUR"));
		assertEquals("Everyday account 0011 | Opening balance: 2450.75 EUR | Closing balance: 2350.75 EUR", Screens.rows(days).get(0));
	}

	/**
	 * Accounts come in the order of the "AA" request's descriptor. The transfer's effect above
	 * shows index 0 is the everyday account.
	 */
	private static accountmodel.Account account(int i) {
		return ((accountmodel.AccountsService) SignIn.load("AA").createRequest("AA", null)).getAccountDescriptor().getAccountAt(i);
	}
}
