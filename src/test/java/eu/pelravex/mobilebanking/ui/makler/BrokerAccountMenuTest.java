package eu.pelravex.mobilebanking.ui.makler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import android.app.Activity;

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
 * A brokerage account's menu (window 209, submenu InvAccountDetails) and the windows it opens:
 * the balance history (230), the cash operations (229) and the details (210) of the account, and the
 * financial instruments (-161) of the active account, whose rows open their details (-167).
 */
@RunWith(RobolectricTestRunner.class)
public class BrokerAccountMenuTest {
	@Before
	public void startBank() {
		TestBank.start();
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	@Test
	public void theMenuOfTheAccountOpensItsBalanceHistory() {
		Activity menu = openMenu("INV-1001");
		assertNotNull("no header of the account", Screens.withText(menu, "Brokerage account"));
		assertEquals(Arrays.asList("Balance history", "Cash operations", "Current orders", "Orders history", "Financial instruments",
				"Account details"),
				titles(menu));

		// three days of operations, newest first, each under its day and with the balance after it
		List<String> rows = open(menu, 0, 8);
		// The newest operation leaves 887.34 EUR; the oldest, in the last row, is the deposit that
		// leaves 1000.00 EUR.
		assertEquals("Commission | Balance after: 887.34 EUR | -1.81 | EUR", rows.get(1));
		assertEquals("Deposit from the everyday account | Balance after: 1000.00 EUR | 1000.00 | EUR", rows.get(7));
	}

	@Test
	public void theCashOperationsOfThePensionAccount() {
		// Entry 1 is "Cash operations"; the pension account shows 5 rows.
		List<String> rows = open(openMenu("INV-1002"), 1, 5);
		// 20 x 21.50 = 430.00, shown as a debit of -430.00.
		assertEquals("Purchase IGN1L Ignitis grupe 20 x 21.50 | -430.00 | EUR", rows.get(2));
		assertEquals("Deposit from the everyday account | 5000.00 | EUR", rows.get(4));
	}

	@Test
	public void theInstrumentsOfTheActiveAccountOpenTheirDetails() {
		// Entry 4 is "Financial instruments"; its 3 rows are a header and two shares.
		Activity instruments = window(openMenu("INV-1001"), 4, 3);
		assertEquals(Arrays.asList("Shares", "TEL1L | 1.90 | % | Telia Lietuva", "APG1L | -1.63 | % | Apranga"),
				Screens.rows(Screens.list(instruments)));
		Screens.tapItem(Screens.list(instruments), 1);
		Activity details = Screens.startNext();
		// The test waits on a label, since the number of detail rows is not fixed.
		Screens.waitFor("the instrument's details", () -> Screens.withText(details, "Last price") != null);
		String rows = String.join("\n", Screens.rows(Screens.list(details)));
		// The rows are joined so that a failure shows all of them.
		assertTrue(rows, rows.contains("Instrument | Telia Lietuva") && rows.contains("Last price | 2.14 EUR"));
	}

	@Test
	public void theDetailsOfThePensionAccount() {
		// Entry 5 is "Account details"; contains() leaves the order of its rows open.
		List<String> rows = open(openMenu("INV-1002"), 5, 6);
		assertTrue(rows.toString(), rows.contains("Account | Pension savings account"));
		assertTrue(rows.toString(), rows.contains("Cash | 4567.85 EUR"));
	}

	/** Signs jonas in, loads his brokerage accounts ("IA") and opens the account's menu. */
	private static Activity openMenu(String account) {
		// Each test signs in here, since the @Before only starts the bank.
		SignIn.jonas();
		SignIn.load("IA");
		Activity menu = Screens.launch(eWindowManager.newBuilder(209).withString("PARAMETR", account));
		// The 6 entries are those asserted in theMenuOfTheAccountOpensItsBalanceHistory.
		Screens.waitFor("the menu", () -> Screens.list(menu) != null && Screens.list(menu).getAdapter() != null
				&& Screens.list(menu).getAdapter().getCount() == 6);
		return menu;
	}

	/** The titles of the menu's entries (each row shows its title, then the account). */
	private static List<String> titles(Activity menu) {
		List<String> rows = Screens.rows(Screens.list(menu));
		for (int i = 0; i < rows.size(); i++) {
			// The separator is regex-escaped; "Balance history | ..." gives "Balance history", and
			// a row with no separator is kept whole.
			rows.set(i, rows.get(i).split(" \\| ")[0]);
		}
		return rows;
	}

	/** Taps the menu's entry and returns the rows of the window it opens, once it shows as many. */
	private static List<String> open(Activity menu, int entry, int rows) {
		return Screens.rows(Screens.list(window(menu, entry, rows)));
	}

	/** Taps the menu's entry and returns the window it opens, once it shows as many rows. */
	private static Activity window(Activity menu, int entry, int rows) {
		Screens.tapItem(Screens.list(menu), entry);
		Activity window = Screens.startNext();
		// An exact count, not just a non-empty one, so the rows are read only once complete.
		Screens.waitFor(rows + " rows", () -> Screens.list(window) != null && Screens.list(window).getAdapter() != null
				&& Screens.list(window).getAdapter().getCount() == rows);
		return window;
	}
}
