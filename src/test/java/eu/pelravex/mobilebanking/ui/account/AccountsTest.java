package eu.pelravex.mobilebanking.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import android.app.Activity;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.history.HistoryData;
import app.products.ProductType;
import eu.pelravex.base.system.eWindowManager;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/**
 * The accounts list (window 7) shows jonas's accounts with their balances and the total; a row
 * opens the account's history (window 11), whose bookings open their details, the account's
 * details (window -167) show its fields, and its blocked transactions (13) the amounts held.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
	/**
	 * Jonas's everyday account: balance 2450.75 EUR with a 500.00 overdraft.
	 */
	static final String EVERYDAY = "LT117300000000100011";

	@Before
	public void signIn() {
		TestBank.start();
		SignIn.jonas();
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	/**
	 * Waits until the list shows exactly this many rows; any other count times out rather than
	 * failing on a row's text.
	 */
	static ListView shown(Activity activity, int rows) {
		Screens.waitFor(rows + " rows", () -> Screens.list(activity) != null && Screens.list(activity).getAdapter() != null
				&& Screens.list(activity).getAdapter().getCount() == rows);
		return Screens.list(activity);
	}

	@Test
	public void listShowsAccountsWithBalances() {
		Activity accounts = Screens.open(eWindowManager.newBuilder(7));
		// Three accounts of two rows each; rows 1, 3 and 5 carry currency, number and balance.
		List<String> rows = Screens.rows(shown(accounts, 6));
		assertEquals("Everyday account 0011 | Everyday account", rows.get(0));
		assertEquals("EUR | CUR01 | 2450.75", rows.get(1));
		assertEquals("EUR | SAV01 | 10000.00", rows.get(3));
		assertEquals("USD | CUR02 | 1200.00", rows.get(5));
		// The total counts the EUR accounts only: 2450.75 + 10000.00 = 12450.75; the USD account
		// is left out. The failure message is the whole window's text.
		assertTrue(Screens.text(accounts.getWindow().getDecorView()), Screens.withText(accounts, "12450.75 EUR") != null);
	}

	@Test
	public void rowOpensTheAccountsHistory() {
		Activity accounts = Screens.open(eWindowManager.newBuilder(7));
		Screens.tapItem(shown(accounts, 6), 1);
		Activity history = Screens.startNext();
		// The header shows the account's balance once the history has loaded.
		Screens.waitFor("the history header", () -> Screens.withText(history, "2450.75 EUR") != null);
		assertTrue(Screens.withText(history, EVERYDAY) != null);
		String rows = String.join("\n", Screens.rows(Screens.list(history)));
		assertTrue(rows, rows.contains("-735.00 | EUR | LT107300000000100029 Savings account"));
		assertTrue(rows, rows.contains("+2850.00 | EUR | UAB Baltic Software"));
		// The transfer to savings appears here only as the debit; its +735.00 credit belongs to
		// the savings account.
		assertFalse("a booking of the savings account", rows.contains("+735.00"));
	}

	@Test
	public void bookingDetails() {
		Activity history = Screens.open(eWindowManager.newBuilder(11).withString("PARAMETR", EVERYDAY));
		// More than one item is needed so that item 1, read below, exists.
		Screens.waitFor("bookings", () -> Screens.list(history) != null && Screens.list(history).getAdapter() != null
				&& Screens.list(history).getAdapter().getCount() > 1);
		ListView list = Screens.list(history);
		HistoryData latest = (HistoryData) list.getAdapter().getItem(1);
		// ITEM_TYPE picks what kind of details window -167 shows for the key in PARAMETR.
		Activity details = Screens.open(eWindowManager.newBuilder(-167).withString("PARAMETR", latest.getKey())
				.withInt("ITEM_TYPE", ProductType.ACCOUNT_HISTORY.ordinal()));
		String rows = String.join("\n", Screens.rows(shown(details, 8)));
		assertTrue(rows, rows.contains("Title | Transfer to savings"));
		assertTrue(rows, rows.contains("Amount | -735.00 EUR"));
	}

	@Test
	public void accountDetails() {
		// From the accounts list (7), which holds the accounts that the details read.
		shown(Screens.open(eWindowManager.newBuilder(7)), 6);
		Activity details = Screens.open(eWindowManager.newBuilder(-167).withString("PARAMETR", EVERYDAY)
				.withInt("ITEM_TYPE", ProductType.ACCOUNT.ordinal()));
		List<String> rows = Screens.rows(shown(details, 8));
		assertEquals("Account number | " + EVERYDAY, rows.get(0));
		assertEquals("Balance | 2450.75 EUR", rows.get(3));
		// Available = balance + overdraft limit: 2450.75 + 500.00 = 2950.75.
		assertEquals("Available | 2950.75 EUR", rows.get(4));
		assertEquals("Overdraft limit | 500.00 EUR", rows.get(5));
	}

	/**
	 * The amounts a card payment holds on the account (its menu's blocked transactions, window 13);
	 * a row opens the held amount's details.
	 */
	@Test
	public void blockedAmounts() {
		Activity blocked = Screens.launch(eWindowManager.newBuilder(13).withString("PARAMETR", EVERYDAY));
		// Exactly one amount is held on the everyday account.
		String row = Screens.rows(shown(blocked, 1)).get(0);
		assertTrue(row, row.startsWith("Hotel VILNIUS | "));
		assertTrue(row, row.endsWith(" | Card payment Hotel VILNIUS | 120.00 | EUR"));
		Screens.tapItem(Screens.list(blocked), 0);
		String details = String.join("\n", Screens.rows(shown(Screens.startNext(), 8)));
		assertTrue(details, details.contains("Amount | -120.00 EUR") && details.contains("Status | HELD"));
	}

	/** An account with no amount held says so in its blocked transactions. */
	@Test
	public void noBlockedAmountsAreSaidSo() {
		// The savings account has no amount held.
		Activity blocked = Screens.launch(eWindowManager.newBuilder(13).withString("PARAMETR", "LT107300000000100029"));
		// The empty text must be shown, not just present in the layout.
		Screens.waitFor("the empty text", () -> Screens.withText(blocked, "There are no blocked transactions.") != null
				&& Screens.withText(blocked, "There are no blocked transactions.").isShown());
	}

	/** The history of an account of another customer is refused, and the refusal is shown. */
	@Test
	public void historyOfAnotherCustomersAccountRefused() {
		// The account belongs to another customer, so the bank answers that it does not know it.
		Screens.open(eWindowManager.newBuilder(11).withString("PARAMETR", "LT447300000000300013"));
		assertEquals("Unknown account LT447300000000300013.", Screens.message(Screens.dialog()));
	}
}
