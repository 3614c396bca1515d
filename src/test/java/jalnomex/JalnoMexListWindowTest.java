package jalnomex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import eu.pelravex.base.system.eWindowManager;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/** A list of general orders (window 211, package "ZO" of the list named by PARAMETR). */
@RunWith(RobolectricTestRunner.class)
public class JalnoMexListWindowTest {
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
	 * Set by open(); every test must call open() before it reads Screens.list(window).
	 */
	private Activity window;

	@Test
	public void showsTheOrdersOfTheList() {
		List<String> rows = open();
		// the day it was made, then the order
		assertEquals(2, rows.size());
		assertEquals("Standing order | Order 1 | Active | 25.00 | EUR", rows.get(1));
	}

	@Test
	public void aTapOpensTheDetailsOfTheOrder() {
		open();
		// Row 0 is the day header, so row 1 is the order; tapping row 0 would open no details.
		Screens.tapItem(Screens.list(window), 1);
		Activity details = Screens.startNext();
		// The details count exactly 6 rows once loaded, so rows.get(4) reads a filled list.
		Screens.waitFor("the details", () -> Screens.list(details) != null && Screens.list(details).getAdapter() != null
				&& Screens.list(details).getAdapter().getCount() == 6);
		List<String> rows = Screens.rows(Screens.list(details));
		assertEquals("Amount | 25.00 EUR", rows.get(4));
		assertNotNull("no header of the order", Screens.withText(details, "Order 1"));
	}

	@Test
	public void aDeletedOrderLeavesTheList() {
		open();
		Screens.contextMenu(Screens.list(window), 1, "Delete");
		AlertDialog ask = Screens.dialog();
		assertEquals("Delete the order for Order 1?", Screens.message(ask));
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The answer comes in a new dialog; waiting until the latest dialog is no longer the
		// question keeps Screens.dialog() from handing back the question again.
		Screens.waitFor("the answer", () -> ShadowAlertDialog.getLatestAlertDialog() != ask);
		AlertDialog done = Screens.dialog();
		assertEquals("The order Order 1 has been deleted.", Screens.message(done));
		done.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		Screens.settle();
		// the list of all accounts' orders holds the others only
		Activity all = Screens.launch(eWindowManager.newBuilder(211).withString("PARAMETR", ""));
		Screens.waitFor("the orders", () -> Screens.list(all) != null && Screens.list(all).getAdapter() != null
				&& Screens.list(all).getAdapter().getCount() > 0);
		String rows = Screens.rows(Screens.list(all)).toString();
		// The whole row list is the failure message, so a failing run shows what the list held.
		assertTrue(rows, rows.contains("| Order 2 |") && !rows.contains("| Order 1 |"));
	}

	@Test
	public void aModifiedOrderShowsItsNewAmount() {
		Activity form = modify();
		EditText amount = field(form.getWindow().getDecorView());
		// Clears the loaded 25.00 first, so the typed keys replace the amount instead of adding to
		// it.
		amount.setText("");
		Screens.typeKeys(amount, "30.50");
		Screens.withText(form, "Save").performClick();
		AlertDialog done = Screens.dialog();
		assertEquals("The order Order 1 has been changed.", Screens.message(done));
		done.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		Screens.settle();
		// open() launches the window again, so the row shows the amount the bank stored, not the
		// form's.
		assertEquals("Standing order | Order 1 | Active | 30.50 | EUR", open().get(1));
	}

	@Test
	public void anAmountOfZeroIsRefused() {
		Activity form = modify();
		EditText amount = field(form.getWindow().getDecorView());
		amount.setText("");
		Screens.typeKeys(amount, "0");
		Screens.withText(form, "Save").performClick();
		assertEquals("Enter an amount above zero.", Screens.message(Screens.dialog()));
	}

	/** Opens the form that changes the first order of the list, showing its amount. */
	private Activity modify() {
		open();
		Screens.contextMenu(Screens.list(window), 1, "Modify");
		Activity form = Screens.startNext();
		// Waits until the field shows 25.00, so a test clears the loaded amount rather than an
		// empty field that is filled later.
		Screens.waitFor("the form", () -> Screens.withText(form, "Save") != null && field(form.getWindow().getDecorView()) != null
				&& "25.00".equals(field(form.getWindow().getDecorView()).getText().toString()));
		return form;
	}

	/**
	 * Depth-first in child order, so it returns the form's first EditText, or null; the tests
	 * treat that first field as the amount.
	 */
	private static EditText field(View view) {
		if (view instanceof EditText) {
			return (EditText) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				EditText found = field(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Opens the list of orders of jonas' everyday account and returns its rows once they show. */
	private List<String> open() {
		window = Screens.launch(eWindowManager.newBuilder(211).withString("PARAMETR", "LT117300000000100011"));
		Screens.waitFor("the orders", () -> Screens.list(window) != null && Screens.list(window).getAdapter() != null
				&& Screens.list(window).getAdapter().getCount() > 0);
		return Screens.rows(Screens.list(window));
	}
}
