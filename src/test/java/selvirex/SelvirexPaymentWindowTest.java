package selvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import android.app.Activity;
import android.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import eu.pelravex.base.system.eWindowManager;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/** The e-invoice payments (window 285, package "JP"): one payment to make per everyday account. */
@RunWith(RobolectricTestRunner.class)
public class SelvirexPaymentWindowTest {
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
	 * Set by open(); the tests and details() read it.
	 */
	private Activity window;

	@Test
	public void showsThePaymentsToMake() {
		List<String> rows = open();
		assertEquals(2, rows.size());
		// The payment date changes from run to run, so only the start and end of the row are
		// compared.
		assertTrue(rows.get(0), rows.get(0).startsWith("Jonas Petraitis | Water 0011 | VANDENYS | Payment date: ")
				&& rows.get(0).endsWith(" | Amount: 18.75 EUR | Status: To pay"));
		// the currency comes with each payment
		assertTrue(rows.get(1), rows.get(1).contains("Amount: 18.75 USD"));
	}

	@Test
	public void anAcceptedPaymentIsPaidFromTheChosenAccount() {
		open();
		Screens.contextMenu(Screens.list(window), 0, "Accept");
		Activity form = Screens.startNext();
		Screens.waitFor("the form", () -> Screens.withText(form, "Accept") != null && Screens.withText(form, "VANDENYS") != null);
		// The accounts load after the form shows; choosing before the spinner has items would find
		// no "Everyday".
		Screens.waitFor("the accounts", () -> Screens.spinner(form) != null && Screens.spinner(form).getCount() > 0);
		Screens.choose(Screens.spinner(form), "Everyday");
		Screens.withText(form, "Accept").performClick();
		AlertDialog done = Screens.dialog();
		assertEquals("The payment to VANDENYS has been made.", Screens.message(done));
		done.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		Screens.settle();
		// the payment has left the list
		assertEquals(1, open().size());
		// 18.75 EUR paid from the everyday account: 2450.75 - 18.75 = 2432.00.
		assertEquals("2432.00", Screens.balances().get("CUR01"));
	}

	@Test
	public void aTapOpensThePaymentsDetails() {
		open();
		// Row 1 is the USD payment; its details count 6 rows and index 4 is the currency.
		List<String> details = details(window, 1, 6);
		assertEquals("Currency | USD", details.get(4));
	}

	@Test
	public void aRejectedOneLeavesTheListUnpaid() {
		open();
		Screens.contextMenu(Screens.list(window), 0, "Reject");
		Activity form = Screens.startNext();
		Screens.waitFor("the form", () -> Screens.withText(form, "Reject") != null && Screens.withText(form, "VANDENYS") != null);
		Screens.withText(form, "Reject").performClick();
		AlertDialog done = Screens.dialog();
		assertEquals("The payment to VANDENYS has been rejected.", Screens.message(done));
		done.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		Screens.settle();
		assertEquals(1, open().size());
		// A rejection leaves the balance at 2450.75, where acceptance leaves 2432.00.
		assertEquals("2450.75", Screens.balances().get("CUR01"));
	}

	/** Taps the row of the list and returns the rows of the details it opens, once it shows as many. */
	private static List<String> details(Activity list, int row, int rows) {
		Screens.tapItem(Screens.list(list), row);
		Activity details = Screens.startNext();
		// Waits for exactly as many rows as asked for, so the callers' indices point into a filled
		// list.
		Screens.waitFor(rows + " rows", () -> Screens.list(details) != null && Screens.list(details).getAdapter() != null
				&& Screens.list(details).getAdapter().getCount() == rows);
		return Screens.rows(Screens.list(details));
	}

	/** Opens the payments of jonas and returns their rows once they show. */
	private List<String> open() {
		// No PARAMETR: the window lists the payments of all of jonas's accounts.
		window = Screens.launch(eWindowManager.newBuilder(285));
		Screens.waitFor("the payments", () -> Screens.list(window) != null && Screens.list(window).getAdapter() != null
				&& Screens.list(window).getAdapter().getCount() > 0);
		return Screens.rows(Screens.list(window));
	}
}
