package eu.pelravex.mobilebanking.ui.transfer.oneofftransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Button;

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
 * A payment to another customer's account (window 19 from the transfers menu): the form is filled
 * and sent, the bank asks for a code of the code card in the summary window, and after it the
 * money has left the account. Wrong input is refused by the form or by the bank.
 */
@RunWith(RobolectricTestRunner.class)
public class OneOffTransferTest {
	static final String JONAS_EVERYDAY = "LT117300000000100011";
	static final String RUTA_EVERYDAY = "LT447300000000300013";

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
	public void paymentIsAuthorizedWithTheCodeCardAndBooked() {
		eOneOffTransferForm form = openForm();
		fill(form, RUTA_EVERYDAY, "Dinner", "Ruta Kazlauske", "25.50");
		send(form);

		Activity summary = Screens.startNext();
		assertEquals("Ruta Kazlauske", Authorization.rows(summary).get("Recipient"));
		assertEquals("25.50 EUR", Authorization.rows(summary).get("Amount"));
		Authorization.confirm(summary, SignIn.JONAS);
		AlertDialog done = Screens.dialog();
		assertEquals("The payment has been sent.", Screens.message(done));
		done.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		Screens.settle();
		assertTrue(summary.isFinishing());

		// 2450.75 − 25.50 = 2425.25.
		assertEquals("2425.25", Screens.balances().get("CUR01"));
	}

	/** A payment saved as a defined transfer joins the built-in ones in list 27, under an id of its own. */
	@Test
	public void paymentSavedAsDefinedTransferIsListed() {
		eOneOffTransferForm form = openForm();
		fill(form, RUTA_EVERYDAY, "Dinner", "Ruta Kazlauske", "25.50");
		// Saving needs both the box checked and a name; the name becomes the first part of the
		// list row.
		form.saveTransferItem.getCheckBox().setChecked(true);
		form.transferNameItem.getEditText().setText("Ruta");
		send(form);
		Activity summary = Screens.startNext();
		Authorization.confirm(summary, SignIn.JONAS);
		Screens.dialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		Screens.settle();

		Activity menu = Screens.open(eWindowManager.newBuilder(178));
		Screens.tapItem(Screens.list(menu), Screens.rows(Screens.list(menu)).indexOf("Defined transfers"));
		Activity list = Screens.startNext();
		Screens.waitFor("the defined transfers", () -> Screens.list(list) != null && Screens.list(list).getAdapter().getCount() == 3);
		// The two built-in transfers keep their places and the new one comes last, shown as name |
		// title.
		assertEquals(java.util.Arrays.asList("Rent | Rent", "Electricity | Electricity", "Ruta | Dinner"), Screens.rows(Screens.list(list)));
	}

	@Test
	public void wrongInputIsRefused() {
		eOneOffTransferForm form = openForm();
		fill(form, RUTA_EVERYDAY, "Dinner", "Ruta Kazlauske", "");
		assertEquals("Please fill in \"Amount\".", refusal(form));

		// This number differs from RUTA_EVERYDAY only in its last digit, and that alone gets it
		// refused.
		fill(form, "LT447300000000300014", "Dinner", "Ruta Kazlauske", "10");
		assertEquals("The account number is not valid.", refusal(form));

		fill(form, JONAS_EVERYDAY, "Dinner", "Ruta Kazlauske", "10");
		// A payment to the account paid from is refused.
		assertEquals("The two accounts must be different.", refusal(form));

		fill(form, RUTA_EVERYDAY, "Dinner", "Ruta Kazlauske", "4000");
		// 4000 is above the 2950.75 available, which is not the 2450.75 balance.
		assertEquals("Insufficient funds: 2950.75 EUR available.", refusal(form));
	}

	static eOneOffTransferForm openForm() {
		Activity menu = Screens.open(eWindowManager.newBuilder(178));
		Screens.tapItem(Screens.list(menu), Screens.rows(Screens.list(menu)).indexOf("Payment"));
		eOneOffTransferForm form = Screens.startNext();
		// The form can be filled and sent only once the accounts to pay from have arrived.
		Screens.waitFor("the accounts to pay from", () -> form.sourceAccountItem.getAdapter().getCount() > 0);
		return form;
	}

	static void fill(eOneOffTransferForm form, String account, String title, String name, String amount) {
		form.receiverAccountItem.getEditText().setText(account);
		form.subjectItem.getEditText().setText(title);
		form.receiverNameItem.getEditText().setText(name);
		form.amountItem.getEditText().setText(amount);
	}

	static void send(eOneOffTransferForm form) {
		Button send = (Button) Screens.withText(form, "Send");
		send.performClick();
		// Settled so the summary or the refusal is in place before the caller looks for it.
		Screens.settle();
	}

	/** Sends the form and returns the message of the error it shows, closing it. */
	static String refusal(eOneOffTransferForm form) {
		send(form);
		AlertDialog error = Screens.dialog();
		String message = Screens.message(error);
		// Dismissed rather than answered, which leaves the form in front for the next case.
		error.dismiss();
		return message;
	}
}
