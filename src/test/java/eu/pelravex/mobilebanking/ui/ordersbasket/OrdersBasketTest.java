package eu.pelravex.mobilebanking.ui.ordersbasket;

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

/**
 * The orders basket (window 198 from the transfers menu): the payments saved to be signed later;
 * signing and sending one there pays it and takes it out of the basket, as sending one signed
 * before does.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersBasketTest {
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
	public void signedAndSentOrderIsPaidAndLeavesTheBasket() {
		Activity basket = openBasket();
		List<String> rows = Screens.rows(Screens.list(basket));
		// The first order is 45.20 to Energija, not yet signed.
		assertTrue(rows.get(0), rows.get(0).contains("45.20") && rows.get(0).contains("Energija") && rows.get(0).contains("Status: To sign"));

		act(basket, "Sign and send", "The orders have been signed and sent.");
		// After the refresh, 2 orders become 1.
		Screens.waitFor("the basket refreshed", () -> Screens.list(basket).getAdapter().getCount() == 1);
		// The remaining order, to Vandenys, moves to row 0.
		assertTrue(Screens.rows(Screens.list(basket)).get(0).contains("Vandenys"));
		// 2450.75 - 45.20 = 2405.55 on the everyday account.
		assertEquals("2405.55", Screens.balances().get("CUR01"));
	}

	@Test
	public void signedOrderWaitsToBeSent() {
		Activity basket = openBasket();
		act(basket, "Sign", "The orders have been signed.");
		// Signing alone keeps the order in the basket with status "To send".
		Screens.waitFor("the order signed", () -> Screens.rows(Screens.list(basket)).get(0).contains("Status: To send"));
		act(basket, "Send", "The orders have been sent.");
		Screens.waitFor("the basket refreshed", () -> Screens.list(basket).getAdapter().getCount() == 1);
		// Signing and sending in two steps pays the same 45.20 as doing both at once.
		assertEquals("2405.55", Screens.balances().get("CUR01"));
	}

	private static Activity openBasket() {
		Activity menu = Screens.open(eWindowManager.newBuilder(178));
		// The entry is found by its label, so the menu's order may change.
		Screens.tapItem(Screens.list(menu), Screens.rows(Screens.list(menu)).indexOf("Orders basket"));
		Activity basket = Screens.startNext();
		// The basket starts with two orders.
		Screens.waitFor("the orders", () -> Screens.list(basket) != null && Screens.list(basket).getAdapter().getCount() == 2);
		return basket;
	}

	/** Chooses the first order's menu entry, closes the bank's answer and refreshes the basket. */
	private static void act(Activity basket, String entry, String answer) {
		Screens.contextMenu(Screens.list(basket), 0, entry);
		AlertDialog done = Screens.dialog();
		assertEquals(answer, Screens.message(done));
		// The neutral button closes the bank's answer.
		done.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		Screens.settle();
		Screens.optionsMenu(basket, "Refresh");
	}
}
