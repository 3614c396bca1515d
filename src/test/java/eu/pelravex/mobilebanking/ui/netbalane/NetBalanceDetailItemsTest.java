package eu.pelravex.mobilebanking.ui.netbalane;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;

import java.util.Arrays;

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
 * The net balance (window 113) of the accounts that bear an alias, opened from an account's
 * context menu: their booked and available total, then each account.
 */
@RunWith(RobolectricTestRunner.class)
public class NetBalanceDetailItemsTest {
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
	public void anAccountsMenuShowsItsNetBalance() {
		Activity portfolio = Screens.launch(eWindowManager.newBuilder(136).withString("PARAMETR", "P1001"));
		ListView products = Screens.list(portfolio);
		// The 8 rows are those of P1001 listed in PortfolioListTest.
		Screens.waitFor("the products", () -> products.getAdapter().getCount() == 8);
		// Row 1 is "Everyday account 0011", the account that bears the alias.
		Screens.contextMenu(products, 1, "Net balance");
		ListView balance = Screens.list(Screens.startNext());
		Screens.waitFor("the net balance", () -> balance.getAdapter().getCount() == 4);
		// With one account the totals equal its own balances: book 2450.75, available 2950.75. An
		// empty row separates the totals from the accounts.
		assertEquals(Arrays.asList("Net balance:  | 2450.75 EUR", "Available balance:  | 2950.75 EUR", "",
				"Everyday account 0011 | Balance: 2950.75 EUR | Book balance: 2450.75 EUR"), Screens.rows(balance));
	}

	@Test
	public void anAliasOfNoAccountShowsNoBalance() {
		ListView balance = Screens.list(Screens.launch(eWindowManager.newBuilder(113).withString("PARAMETR", "Closed account")));
		// There is no count to wait for, so the test settles; only the empty separator row
		// remains.
		Screens.settle();
		assertEquals(Arrays.asList(""), Screens.rows(balance));
	}
}
