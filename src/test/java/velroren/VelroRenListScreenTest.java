package velroren;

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

/** The e-invoice deliveries (window 286, package "JS"): one delivery per everyday account. */
@RunWith(RobolectricTestRunner.class)
public class VelroRenListScreenTest {
	@Before
	public void signIn() {
		// Each test starts its own bank and signs in again, and stopBank ends it, so a test that
		// pays never changes the balance another test expects.
		TestBank.start();
		SignIn.jonas();
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	private Activity window;

	@Test
	public void showsTheDeliveries() {
		List<String> rows = open();
		assertTrue(rows.get(0), rows.get(0).startsWith("Jonas Petraitis | ENERGIJA | Date: ")
				&& rows.get(0).endsWith(" | Amount: 45.20 | Accounts: 1 | Payments: 2 | Attachments: 0"));
	}

	@Test
	public void aPaidDeliveryIsPaidFromTheChosenAccount() {
		open();
		Screens.contextMenu(Screens.list(window), 0, "Pay");
		Activity form = Screens.startNext();
		// Waits until the spinner holds accounts, since Everyday is chosen from them next.
		Screens.waitFor("the accounts", () -> Screens.withText(form, "ENERGIJA") != null && Screens.spinner(form) != null
				&& Screens.spinner(form).getCount() > 0);
		Screens.choose(Screens.spinner(form), "Everyday");
		Screens.withText(form, "Pay").performClick();
		AlertDialog done = Screens.dialog();
		assertEquals("The payment to ENERGIJA has been made.", Screens.message(done));
		done.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		Screens.settle();
		// 2405.55 is the untouched 2450.75 less the delivery's 45.20.
		assertEquals("2405.55", Screens.balances().get("CUR01"));
		// the delivery has left the list
		assertEquals(1, open().size());
	}

	@Test
	public void aTapOpensTheDeliverysDetails() {
		open();
		List<String> details = details(window, 0, 6);
		assertEquals("Payments | 2", details.get(3));
	}

	@Test
	public void aRejectedOneLeavesTheListUnpaid() {
		open();
		Screens.contextMenu(Screens.list(window), 0, "Reject");
		Activity form = Screens.startNext();
		Screens.waitFor("the form", () -> Screens.withText(form, "Reject") != null && Screens.withText(form, "ENERGIJA") != null);
		Screens.withText(form, "Reject").performClick();
		AlertDialog done = Screens.dialog();
		assertEquals("The payment to ENERGIJA has been rejected.", Screens.message(done));
		done.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		Screens.settle();
		assertEquals(1, open().size());
		assertEquals("2450.75", Screens.balances().get("CUR01"));
	}

	/** Taps the row of the list and returns the rows of the details it opens, once it shows as many. */
	private static List<String> details(Activity list, int row, int rows) {
		Screens.tapItem(Screens.list(list), row);
		Activity details = Screens.startNext();
		// Counting the rows exactly ends the wait only once all of them are shown.
		Screens.waitFor(rows + " rows", () -> Screens.list(details) != null && Screens.list(details).getAdapter() != null
				&& Screens.list(details).getAdapter().getCount() == rows);
		return Screens.rows(Screens.list(details));
	}

	/** Opens the deliveries of jonas and returns their rows once they show. */
	private List<String> open() {
		// A new window on each call, so the count after a payment or rejection comes from a
		// freshly opened list.
		window = Screens.launch(eWindowManager.newBuilder(286));
		Screens.waitFor("the deliveries", () -> Screens.list(window) != null && Screens.list(window).getAdapter() != null
				&& Screens.list(window).getAdapter().getCount() > 0);
		return Screens.rows(Screens.list(window));
	}
}
