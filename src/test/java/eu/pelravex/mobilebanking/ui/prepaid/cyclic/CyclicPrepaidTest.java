/*
 * Robolectric tests that sign in against the test bank and exercise regular phone top-ups. The
 * list window 180 is changed through its context menu, and then the test waits for the list to
 * show the new state. Each state change goes through a confirmation dialog, answered with the
 * positive button, and then a result dialog, closed with the neutral button. The bank's data holds
 * one regular top-up and one saved top-up, and every test reads its row by index 0.
 */
package eu.pelravex.mobilebanking.ui.prepaid.cyclic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/**
 * The regular top-ups of phones (window 180): listed, and one is suspended and activated again, a row
 * opens its details (-167) and its menu's Modify changes it (EMB_CyclicPrep_Edit in window -150); a
 * saved top-up (184) is made a regular one from its menu (EMB_CreateCyclicPrepaid in window -150).
 */
@RunWith(RobolectricTestRunner.class)
public class CyclicPrepaidTest {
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
	public void listedSuspendedAndActivated() {
		Activity topUps = Screens.launch(eWindowManager.newBuilder(180));
		// Exactly one row is expected, so a change in the test data breaks every test here.
		Screens.waitFor("the top-ups", () -> Screens.list(topUps) != null && Screens.list(topUps).getAdapter().getCount() == 1);
		List<String> rows = Screens.rows(Screens.list(topUps));
		assertTrue(rows.get(0), rows.get(0).contains("Son's phone +37061234567") && rows.get(0).contains("10.00 EUR")
				&& rows.get(0).contains("Tele2") && rows.get(0).contains("Status: Active"));

		Screens.contextMenu(Screens.list(topUps), 0, "Suspend");
		AlertDialog question = Screens.dialog();
		assertEquals("Suspend this recurring top-up?", Screens.message(question));
		question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The question dialog is replaced by the result dialog once the request is answered.
		// Waiting for a different instance keeps the test from reading the question again.
		Screens.waitFor("the answer", () -> Screens.dialog() != question);
		AlertDialog done = Screens.dialog();
		assertEquals("The regular top-up Son's phone has been suspended.", Screens.message(done));
		done.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		// The status is read again from the list after the dialog closes, so the list has to
		// reload after the change.
		Screens.waitFor("the top-up suspended", () -> Screens.rows(Screens.list(topUps)).get(0).contains("Status: Suspended"));

		// Activating returns the row to "Status: Active", the state the test started from.
		Screens.contextMenu(Screens.list(topUps), 0, "Activate");
		AlertDialog again = Screens.dialog();
		assertEquals("Activate this recurring top-up?", Screens.message(again));
		again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Screens.waitFor("the answer", () -> Screens.dialog() != again);
		assertEquals("The regular top-up Son's phone has been activated.", Screens.message(Screens.dialog()));
		Screens.dialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		Screens.waitFor("the top-up active", () -> Screens.rows(Screens.list(topUps)).get(0).contains("Status: Active"));
	}

	/** A touch on the list only tells the app that its customer is there: the customer stays signed in. */
	@Test
	public void aTouchKeepsTheCustomerSignedIn() {
		Activity topUps = Screens.launch(eWindowManager.newBuilder(180));
		// A single ACTION_DOWN at (1, 1) goes straight to the activity, without waiting for the
		// list to load.
		topUps.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertTrue(eMobileBankingApp.getInstance().isActive());
	}

	@Test
	public void rowOpensItsDetails() {
		Activity topUps = Screens.launch(eWindowManager.newBuilder(180));
		Screens.waitFor("the top-ups", () -> Screens.list(topUps) != null && Screens.list(topUps).getAdapter().getCount() == 1);
		Screens.tapItem(Screens.list(topUps), 0);
		// startNext takes the next started intent and launches it in one step.
		Activity details = Screens.startNext();
		Screens.waitFor("the details", () -> Screens.withText(details, "Phone number") != null);
		// The rows are joined with newlines, so one contains check can match "label | value" pairs
		// across rows.
		String rows = String.join("\n", Screens.rows(Screens.list(details)));
		assertTrue(rows, rows.contains("Phone number | +37061234567") && rows.contains("Amount each month | 10.00 EUR"));
	}

	@Test
	public void modified() {
		Activity topUps = Screens.launch(eWindowManager.newBuilder(180));
		Screens.waitFor("the top-ups", () -> Screens.list(topUps) != null && Screens.list(topUps).getAdapter().getCount() == 1);
		Screens.contextMenu(Screens.list(topUps), 0, "Modify");
		Activity form = Screens.startNext();
		Screens.waitFor("the top-up's form", () -> Screens.withText(form, "Save") != null);
		// The first field is the amount; 15 must be shown as "15.00 EUR" after the change.
		Screens.fields(form).get(0).setText("15");
		Screens.withText(form, "Save").performClick();
		AlertDialog done = Screens.dialog();
		assertEquals("The regular top-up Son's phone has been changed.", Screens.message(done));
		done.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		// settle lets pending work finish. Window 180 is then launched again, so the new amount
		// comes from a fresh load.
		Screens.settle();

		Activity again = Screens.launch(eWindowManager.newBuilder(180));
		Screens.waitFor("the top-ups", () -> Screens.list(again) != null && Screens.list(again).getAdapter().getCount() == 1);
		assertTrue(Screens.rows(Screens.list(again)).get(0).contains("15.00 EUR"));
	}

	@Test
	public void savedTopUpIsMadeRegular() {
		Activity saved = Screens.open(eWindowManager.newBuilder(184));
		Screens.waitFor("the saved top-ups", () -> Screens.list(saved) != null && Screens.list(saved).getAdapter().getCount() == 1);
		Screens.contextMenu(Screens.list(saved), 0, "Make recurring");
		Activity form = Screens.startNext();
		Screens.waitFor("the regular top-up's form", () -> Screens.withText(form, "Create") != null);
		// The form must come prefilled with the saved top-up's phone number.
		assertNotNull(Screens.withText(form, "+37069876543"));
		Screens.fields(form).get(1).setText("6");
		Screens.withText(form, "Create").performClick();
		AlertDialog done = Screens.dialog();
		assertEquals("The regular top-up Mum's phone has been created.", Screens.message(done));
		done.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		Screens.settle();

		Activity topUps = Screens.launch(eWindowManager.newBuilder(180));
		// The new regular top-up is the second row, after the existing one.
		Screens.waitFor("the top-ups", () -> Screens.list(topUps) != null && Screens.list(topUps).getAdapter().getCount() == 2);
		assertTrue(Screens.rows(Screens.list(topUps)).get(1).contains("Mum's phone +37069876543"));
	}
}
