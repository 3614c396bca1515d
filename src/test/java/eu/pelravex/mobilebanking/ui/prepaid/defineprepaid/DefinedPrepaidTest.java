package eu.pelravex.mobilebanking.ui.prepaid.defineprepaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import eu.pelravex.base.system.eWindowManager;
import testsupport.Authorization;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/**
 * The saved top-ups of phones (window 184): listed, one is sent from the list through the bank's
 * form (EMB_DefPrep_Execute in window -150), one is changed from its menu (EMB_DefPrep_Edit), and
 * one is deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class DefinedPrepaidTest {
	/**
	 * Every test expects the one saved top-up, Mum's phone at 10.00, as it is at the start, so the
	 * bank is started again for each test.
	 */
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
	public void savedTopUpIsSentFromTheList() {
		Activity saved = Screens.open(eWindowManager.newBuilder(184));
		Screens.waitFor("the saved top-ups", () -> Screens.list(saved) != null && Screens.list(saved).getAdapter().getCount() == 1);
		Screens.tapItem(Screens.list(saved), 0);
		Activity form = Screens.startNext();
		// The accounts to pay from come from the bank, so the form is usable only once the spinner
		// has items.
		Screens.waitFor("the saved top-up's form", () -> Screens.spinner(form) != null && Screens.spinner(form).getCount() > 0);
		assertNotNull(Screens.withText(form, "+37069876543"));
		Screens.choose(Screens.spinner(form), "Everyday");
		Screens.withText(form, "Top up").performClick();

		Activity summary = Screens.startNext();
		assertEquals("10.00 EUR", Authorization.rows(summary).get("Amount"));
		Authorization.confirm(summary, SignIn.JONAS);
		AlertDialog done = Screens.dialog();
		assertEquals("The phone +37069876543 has been topped up.", Screens.message(done));
		done.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		Screens.settle();
		// 2440.75 is 2450.75 less the saved 10.00.
		assertEquals("2440.75", Screens.balances().get("CUR01"));
	}

	@Test
	public void savedTopUpIsChangedFromItsMenu() {
		Activity saved = Screens.open(eWindowManager.newBuilder(184));
		Screens.waitFor("the saved top-ups", () -> Screens.list(saved) != null && Screens.list(saved).getAdapter().getCount() == 1);
		Screens.contextMenu(Screens.list(saved), 0, "Edit");
		Activity form = Screens.startNext();
		// The edit fields carry no names here, so each one is found by the text it starts with:
		// the name, and the amount as 10.00.
		Screens.waitFor("the edit form", () -> Screens.withText(form, "Mum's phone") != null);
		((EditText) Screens.withText(form, "Mum's phone")).setText("Mother");
		((EditText) Screens.withText(form, "10.00")).setText("20");
		Screens.withText(form, "Save").performClick();
		AlertDialog done = Screens.dialog();
		assertEquals("The saved top-up Mother has been changed.", Screens.message(done));
		done.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		Screens.settle();

		// Opened afresh to read what the bank kept: 20 comes back as 20.00 and the phone is
		// unchanged.
		Activity again = Screens.open(eWindowManager.newBuilder(184));
		Screens.waitFor("the saved top-ups", () -> Screens.list(again) != null && Screens.list(again).getAdapter().getCount() == 1);
		String row = Screens.rows(Screens.list(again)).get(0);
		assertTrue(row, row.contains("Mother") && row.contains("20.00") && row.contains("+37069876543"));
	}

	@Test
	public void listedAndDeleted() {
		Activity saved = Screens.open(eWindowManager.newBuilder(184));
		Screens.waitFor("the saved top-ups", () -> Screens.list(saved) != null && Screens.list(saved).getAdapter().getCount() == 1);
		List<String> rows = Screens.rows(Screens.list(saved));
		assertTrue(rows.get(0), rows.get(0).contains("Mum's phone") && rows.get(0).contains("10.00") && rows.get(0).contains("+37069876543"));

		Screens.contextMenu(Screens.list(saved), 0, "Delete");
		AlertDialog question = Screens.dialog();
		assertEquals("Delete this saved top-up?", Screens.message(question));
		question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Screens.waitFor("the answer", () -> Screens.dialog() != question);
		AlertDialog done = Screens.dialog();
		assertEquals("The saved top-up Mum's phone has been deleted.", Screens.message(done));
		done.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		// Once the last row is gone the window may show no list at all, so a missing list counts
		// as empty too.
		Screens.waitFor("the list emptied", () -> Screens.listOrNull(saved) == null || Screens.listOrNull(saved).getAdapter().getCount() == 0);
	}
}
