package eu.pelravex.mobilebanking.ui.authorization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bankserver.Payments;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.mobilebanking.ui.transfer.oneofftransfer.eOneOffTransferForm;
import testsupport.Authorization;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/**
 * The summary window (-59) that a payment goes through: a wrong code of the code card is refused
 * and another code is asked for; the third wrong code cancels the payment, which then books
 * nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthorizationTest {
	/**
	 * Every test starts its own bank, so the balances it checks are the starting ones.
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
	public void wrongCodesAskAgainThenCancelThePayment() {
		Activity menu = Screens.open(eWindowManager.newBuilder(178));
		// The row is found by its label, not its position, in menu 178.
		Screens.tapItem(Screens.list(menu), Screens.rows(Screens.list(menu)).indexOf("Payment"));
		eOneOffTransferForm form = Screens.startNext();
		Screens.waitFor("the form's accounts", () -> Screens.text(form.getWindow().getDecorView()).contains("Everyday account"));
		((android.widget.EditText) form.findViewById(10002)).setText("LT447300000000300013");
		((android.widget.EditText) form.findViewById(10003)).setText("Dinner");
		((android.widget.EditText) form.findViewById(10004)).setText("Ruta Kazlauske");
		((android.widget.EditText) form.findViewById(10005)).setText("25.50");
		Screens.withText(form, "Send").performClick();
		Activity summary = Screens.startNext();

		// The first two wrong codes each ask again for another code; the third one cancels.
		for (int i = 1; i < 3; i++) {
			int asked = Authorization.codeNumber(summary);
			Authorization.enter(summary, wrong(asked));
			AlertDialog again = Screens.dialog();
			assertTrue(Screens.message(again), Screens.message(again).startsWith("The code is wrong. Please enter code no. "));
			// Closing the dialog lets the window ask for the next code, which is what the message
			// named.
			again.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
			Screens.settle();
			// The number in the message must match the code number the window now asks for.
			assertEquals(Screens.message(again), "The code is wrong. Please enter code no. " + Authorization.codeNumber(summary) + ".");
		}
		Authorization.enter(summary, wrong(Authorization.codeNumber(summary)));
		AlertDialog cancelled = Screens.dialog();
		assertEquals("The code is wrong 3 times; the operation is cancelled.", Screens.message(cancelled));
		cancelled.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		Screens.settle();
		assertTrue(summary.isFinishing());

		// The cancelled payment booked nothing: the everyday account keeps its starting 2450.75.
		assertEquals("2450.75", Screens.balances().get("CUR01"));
	}

	/**
	 * Returns a code that always differs from the right one for this code number: 1111, or 2222
	 * when the right code is 1111.
	 */
	private static String wrong(int number) {
		String right = Payments.code(SignIn.JONAS, number);
		return right.equals("1111") ? "2222" : "1111";
	}
}
