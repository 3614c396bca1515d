package eu.pelravex.mobilebanking.ui.investments.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;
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

/**
 * The investment products of a group (window 43): their values; a tap shows a product's purchases
 * and sales (window -147), its context menu its details and renames it through the bank's form
 * (window -150).
 */
@RunWith(RobolectricTestRunner.class)
public class InvestmentProductsPageTest {
	/**
	 * The FUNDS group's products, opened afresh for each test.
	 */
	private ListView products;

	@Before
	public void openFunds() {
		TestBank.start();
		SignIn.jonas();
		// PARAMETR is the group's code.
		Activity window = Screens.launch(eWindowManager.newBuilder(43).withString("PARAMETR", "FUNDS"));
		products = Screens.list(window);
		Screens.waitFor("the products", () -> products.getAdapter().getCount() == 2);
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	@Test
	public void listsTheProductsOfTheGroup() {
		assertEquals(Arrays.asList("Baltic Equity Fund | Balance: 2315.64 EUR", "Global Bond Fund | Balance: 1050.00 EUR"),
				Screens.rows(products));
	}

	@Test
	public void tapShowsTheDeals() {
		Screens.tapItem(products, 0);
		ListView history = Screens.list(Screens.startNext());
		Screens.waitFor("the deals", () -> history.getAdapter().getCount() > 0);
		List<String> rows = Screens.rows(history);
		// a date before each deal, newest first
		assertEquals(6, rows.size());
		// Three dates and three deals, so the deals fall at rows 1, 3 and 5.
		assertEquals(Arrays.asList("Sale | Units: 8.155", "Purchase | Units: 60.500", "Purchase | Units: 100.000"),
				Arrays.asList(rows.get(1), rows.get(3), rows.get(5)));
	}

	@Test
	public void contextMenuShowsTheDetails() {
		Screens.contextMenu(products, 0, "Details");
		ListView details = Screens.list(Screens.startNext());
		Screens.waitFor("the details", () -> details.getAdapter().getCount() > 0);
		List<String> rows = Screens.rows(details);
		// 152.345 = 100.000 + 60.500 − 8.155: the purchases less the sale in the product's
		// history.
		assertTrue(rows.toString(), rows.contains("Units | 152.345"));
		assertTrue(rows.toString(), rows.contains("Value | 2315.64 EUR"));
	}

	@Test
	public void contextMenuRenames() {
		Screens.contextMenu(products, 1, "Change name");
		Activity form = Screens.startNext();
		// Wait for the current name to fill the form before overwriting it.
		Screens.waitFor("the name", () -> Screens.withText(form, "Global Bond Fund") != null);
		((EditText) Screens.withText(form, "Global Bond Fund")).setText("Savings for school");
		Screens.withText(form, "Save").performClick();
		AlertDialog done = Screens.dialog();
		assertEquals("Global Bond Fund is now named Savings for school.", Screens.message(done));
		done.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		// A fresh window 43 shows the new name; the balance of 1050.00 is unchanged.
		ListView again = Screens.list(Screens.launch(eWindowManager.newBuilder(43).withString("PARAMETR", "FUNDS")));
		Screens.waitFor("the products", () -> again.getAdapter().getCount() == 2);
		assertEquals("Savings for school | Balance: 1050.00 EUR", Screens.rows(again).get(1));
	}

	@Test
	public void theHistoryOfAProductNotHeldIsRefused() {
		// IF999 is not among the customer's products, so the bank refuses its history.
		Screens.launch(eWindowManager.newBuilder(-147).withString("PARAMETR", "IF999"));
		assertEquals("Unknown investment product IF999.", Screens.message(Screens.dialog()));
	}
}
