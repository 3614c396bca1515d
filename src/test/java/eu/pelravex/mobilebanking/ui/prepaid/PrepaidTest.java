package eu.pelravex.mobilebanking.ui.prepaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
 * A prepaid phone top-up (window 94 from the transfers menu): the operators' offers come from the
 * bank, the top-up is authorized with the code card and paid from the account. The form and the
 * bank refuse what the offer does not allow.
 */
@RunWith(RobolectricTestRunner.class)
public class PrepaidTest {
	/**
	 * Start and stop surround every test, and the tests here rely on the bank's offers and balance
	 * as they are at the start.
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
	public void phoneIsToppedUp() {
		// The top-up as a customer makes it: the form is filled, a summary shows what will be
		// sent, the code card confirms it, and the balance drops.
		ePrepaidForm form = openForm();
		fill(form, "Tele2", "+37061234567", "15");
		Screens.withText(form, "Top up").performClick();

		Activity summary = Screens.startNext();
		assertEquals("+37061234567", Authorization.rows(summary).get("Phone number"));
		Authorization.confirm(summary, SignIn.JONAS);
		AlertDialog done = Screens.dialog();
		assertEquals("The phone +37061234567 has been topped up.", Screens.message(done));
		done.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		Screens.settle();
		assertTrue(summary.isFinishing());

		// 2435.75 is the 2450.75 the other payment tests start from, less the 15 topped up.
		assertEquals("2435.75", Screens.balances().get("CUR01"));
	}

	@Test
	public void wrongInputIsRefused() {
		ePrepaidForm form = openForm();
		// The empty fields are checked one at a time, each with the others filled, so each refusal
		// names one field.
		fill(form, "Tele2", "", "15");
		assertEquals("Please fill in \"Choose number\".", refusal(form));

		fill(form, "Tele2", "+37061234567", "");
		assertEquals("Please fill in \"Amount\".", refusal(form));

		// The amount field takes no more than the offer's largest amount (100): the last digit goes.
		fill(form, "Tele2", "+37061234567", "150");
		assertEquals("15", ((EditText) form.findViewById(form.amountEdit.getId())).getText().toString());

		fill(form, "Tele2", "+37052123456", "15");
		assertEquals("The phone number +37052123456 is not a mobile number.", refusal(form));
	}

	static ePrepaidForm openForm() {
		Activity menu = Screens.open(eWindowManager.newBuilder(178));
		Screens.tapItem(Screens.list(menu), Screens.rows(Screens.list(menu)).indexOf("Prepaid top-up"));
		ePrepaidForm form = Screens.startNext();
		// The offers come from the bank after the form opens, so fill can only pick an operator
		// once both are listed.
		Screens.waitFor("the operators", () -> form.prepaidItemField.getAdapter().getCount() == 2);
		return form;
	}

	static void fill(ePrepaidForm form, String operator, String phone, String amount) {
		Screens.choose(form.prepaidItemField.getSpinner(), operator);
		form.phoneField.getEditText().setText(phone);
		((EditText) form.amountEdit.getRootView().findViewById(form.amountEdit.getId())).setText(amount);
	}

	/**
	 * Expects the click to raise an error dialog. Closing it and settling leaves the form ready
	 * for the next fill.
	 */
	static String refusal(ePrepaidForm form) {
		Screens.withText(form, "Top up").performClick();
		AlertDialog error = Screens.dialog();
		String message = Screens.message(error);
		error.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		Screens.settle();
		return message;
	}
}
