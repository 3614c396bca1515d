package eu.pelravex.mobilebanking.ui.transfer.internal;

import static org.junit.Assert.assertEquals;

import java.util.Map;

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
 * A transfer between the customer's own accounts (window 20 from the transfers menu): the form
 * offers the accounts, sends the transfer, shows the bank's answer, and the money has moved.
 */
@RunWith(RobolectricTestRunner.class)
public class InternalTransferTest {
	static final String EVERYDAY = "LT117300000000100011";
	static final String SAVINGS = "LT107300000000100029";

	@Before
	public void signIn() {
		TestBank.start();
		SignIn.jonas();
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	/** The accounts (window 7), seen before the transfer, show the balances it leaves. */
	@Test
	public void transferMovesMoneyBetweenOwnAccounts() {
		// The balances window is read before the transfer. 2450.75 on CUR01 becomes 2450.75 −
		// 310.40 = 2140.35, and SAV01 gains the 310.40 to reach 10310.40.
		assertEquals("2450.75", Screens.balances().get("CUR01"));
		eInternalTransferForm form = openForm();
		fill(form, "Everyday", "Savings", "To savings", "310.40");
		AlertDialog done = send(form);
		assertEquals("The transfer has been carried out.", Screens.message(done));

		Map<String, String> balances = Screens.balances();
		assertEquals("2140.35", balances.get("CUR01"));
		assertEquals("10310.40", balances.get("SAV01"));
	}

	@Test
	public void wrongInputIsRefused() {
		eInternalTransferForm form = openForm();
		// One form serves every case. Each refusal is closed, so the form stays open, and only the
		// field under test is wrong each time.
		fill(form, "Everyday", "Savings", "", "100");
		assertEquals("Please fill in \"Title\".", Screens.message(send(form)));

		fill(form, "Everyday", "Savings", "To savings", "-5");
		assertEquals("The amount must be greater than zero.", Screens.message(send(form)));

		fill(form, "Everyday", "Savings", "To savings", "5000");
		// The available amount quoted, 2950.75, is not the 2450.75 CUR01 balance; 5000 is above
		// both.
		assertEquals("Insufficient funds: 2950.75 EUR available.", Screens.message(send(form)));

		fill(form, "USD", "Savings", "To savings", "10");
		assertEquals("The accounts have different currencies; use a currency exchange.", Screens.message(send(form)));
	}

	static eInternalTransferForm openForm() {
		Activity menu = Screens.open(eWindowManager.newBuilder(178));
		Screens.tapItem(Screens.list(menu), Screens.rows(Screens.list(menu)).indexOf("Own transfer"));
		eInternalTransferForm form = Screens.startNext();
		// The spinners hold the accounts only once they arrive, so choosing before then would find
		// no item.
		Screens.waitFor("the accounts", () -> form.sourceItem.getAdapter().getCount() > 0);
		return form;
	}

	static void fill(eInternalTransferForm form, String from, String to, String title, String amount) {
		Screens.choose(form.sourceItem.getSpinner(), from);
		Screens.choose(form.destinationItem.getSpinner(), to);
		form.subjectItem.getEditText().setText(title);
		form.amountItem.getEditText().setText(amount);
	}

	/** Sends the form and returns the dialog it shows then (a refusal or the bank's answer), closed. */
	static AlertDialog send(eInternalTransferForm form) {
		Screens.withText(form, "Send").performClick();
		AlertDialog dialog = Screens.dialog();
		// The dialog is closed with its neutral button, and settling lets what follows run before
		// the caller reads balances or sends again.
		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		Screens.settle();
		return dialog;
	}
}
