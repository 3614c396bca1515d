package eu.pelravex.mobilebanking.ui.corporate.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import java.util.Arrays;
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

/** The balances by currency (window 115): one row a currency, with its totals; a tap lists its accounts. */
@RunWith(RobolectricTestRunner.class)
public class CorporateCurrencyListScreenTest {
	@Before
	public void signIn() {
		TestBank.start();
		SignIn.jonas();
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	@Test
	public void listsTheTotalsByCurrency() {
		List<String> rows = Screens.rows(currencies(2));
		// The EUR totals are the sums of the two EUR accounts below: book 2450.75 + 10000.00 =
		// 12450.75, available 2950.75 + 10000.00 = 12950.75.
		assertTrue(rows.get(0), rows.get(0).startsWith("EUR | ") && rows.get(0).contains("12450.75 EUR") && rows.get(0).contains("12950.75 EUR"));
		assertTrue(rows.get(1), rows.get(1).startsWith("USD | ") && rows.get(1).contains("1200.00 USD"));
	}

	@Test
	public void aCurrencyOpensItsAccounts() {
		Screens.tapItem(currencies(2), 0);
		ListView accounts = Screens.list(Screens.startNext());
		Screens.waitFor("the accounts", () -> accounts.getAdapter().getCount() > 0);
		assertEquals(Arrays.asList("Everyday account 0011 (EUR) | Book balance: 2450.75 EUR | Available balance: 2950.75 EUR",
				"Savings account 0029 (EUR) | Book balance: 10000.00 EUR | Available balance: 10000.00 EUR"), Screens.rows(accounts));
	}

	/**
	 * Launches a new window 115 on each call and waits for exactly the given number of currencies.
	 */
	private static ListView currencies(int rows) {
		Activity window = Screens.launch(eWindowManager.newBuilder(115));
		ListView list = Screens.list(window);
		Screens.waitFor("the currencies", () -> list.getAdapter().getCount() == rows);
		return list;
	}
}
