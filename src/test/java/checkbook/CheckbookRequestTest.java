package checkbook;

import static org.junit.Assert.assertEquals;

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
 * A cheque book is ordered for the account of the account's menu (window 140); the bank takes one
 * order at a time, and refuses the next while the first is on its way.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckbookRequestTest {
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
	public void ordersOnceAtATime() {
		// The account's menu is opened by the account number.
		Activity screen = Screens.open(eWindowManager.newBuilder(140).withString("PARAMETR", "LT117300000000100011"));
		// The title shows name, last four digits and available amount. The wait ends once the
		// account is loaded.
		Screens.waitFor("the account", () -> Screens.withText(screen, "Everyday account 0011 (2950.75 EUR)") != null);
		Screens.withText(screen, "Order").performClick();
		AlertDialog ordered = Screens.dialog();
		assertEquals("A cheque book for LT117300000000100011 has been ordered.", Screens.message(ordered));
		// The first dialog is dismissed before the second order, so the dialog read next is the
		// refusal.
		ordered.dismiss();
		Screens.withText(screen, "Order").performClick();
		// Same bank run, same account: the bank keeps the first order and refuses a second.
		assertEquals("A cheque book for LT117300000000100011 is already on its way.", Screens.message(Screens.dialog()));
	}
}
