package app.communication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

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
 * The bank's transfer forms in window 251 (CommunicationActivity): a SEPA transfer from an
 * account's menu in the accounts list (EMB_AccOneOffTran_Execute for that account), and a transfer
 * to a defined recipient tapped in the recipients' list, 217 (EMB_BenefTran_Execute): the
 * recipient gets the amount from the account.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunicationWindowTest {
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
	public void transferIsSent() {
		Activity form = openForm();
		fill(form, "Jonas Petraitis", "LT447300000000300013", "50.25", "Rent");
		Screens.withText(form, "Send").performClick();

		AlertDialog done = Screens.dialog();
		assertEquals("The SEPA transfer to Jonas Petraitis has been sent.", Screens.message(done));
		done.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		Screens.settle();
		assertTrue(form.isFinishing());
		// The account had 2450.75; the 50.25 sent leaves 2400.50.
		assertEquals("2400.50", Screens.balances().get("CUR01"));
	}

	/**
	 * A transfer to another bank is signed by the device's certificate, which the bank does not hold
	 * yet: it asks for one (virtual status 13), the app posts a certificate signing request of a new
	 * key pair (CERTIFICATE), the bank reads it and the transfer goes on.
	 */
	@Test
	public void transferToAnotherBankAsksForTheDevicesCertificate() {
		Activity form = openForm();
		fill(form, "Ona Jankauskiene", "LT121000011101001000", "30.00", "Books");
		// The certificate request and the bank's reading of it happen inside this one Send; only
		// the final answer is checked.
		Screens.withText(form, "Send").performClick();

		assertEquals("The SEPA transfer to Ona Jankauskiene has been sent.", Screens.message(Screens.dialog()));
	}

	@Test
	public void recipientIsPaid() {
		Activity recipients = Screens.open(eWindowManager.newBuilder(217));
		// Two recipients; row 0 is paid, and that is Ruta Kazlauske.
		Screens.waitFor("the recipients", () -> Screens.list(recipients) != null && Screens.list(recipients).getAdapter().getCount() == 2);
		Screens.tapItem(Screens.list(recipients), 0);
		Activity form = Screens.startNext();
		Screens.waitFor("the accounts to pay from", () -> spinner(form.getWindow().getDecorView()) != null
				&& spinner(form.getWindow().getDecorView()).getCount() > 0);
		assertNotNull(Screens.withText(form, "LT447300000000300013"));
		Screens.choose(spinner(form.getWindow().getDecorView()), "Everyday");
		// The recipient's form shows only two fields, the amount and the title; fill checks that
		// count.
		fill(form, "20.00", "Gift");
		Screens.withText(form, "Send").performClick();

		assertEquals("The transfer to Ruta Kazlauske has been sent.", Screens.message(Screens.dialog()));
		// 2450.75 less the 20.00 paid is 2430.75.
		assertEquals("2430.75", Screens.balances().get("CUR01"));
	}

	/**
	 * The form asks for the recipient before it sends; the bank refuses an account number that is
	 * not one, and the app shows why.
	 */
	@Test
	public void wrongInputRefused() {
		Activity form = openForm();
		// The empty recipient is refused by the form itself. The same form is filled again once
		// the refusal is dismissed.
		fill(form, "", "LT447300000000300013", "50.25", "Rent");
		Screens.withText(form, "Send").performClick();
		AlertDialog refused = Screens.dialog();
		assertEquals("Please fill in \"Recipient\".", Screens.message(refused));
		refused.dismiss();

		// This number passes the form's check and is refused by the bank.
		fill(form, "Jonas Petraitis", "LT00123", "50.25", "Rent");
		Screens.withText(form, "Send").performClick();
		assertEquals("The account number LT00123 is not valid.", Screens.message(Screens.dialog()));
	}

	private static Activity openForm() {
		Activity accounts = Screens.open(eWindowManager.newBuilder(7));
		Screens.waitFor("the accounts", () -> Screens.list(accounts) != null && Screens.list(accounts).getAdapter() != null
				&& Screens.list(accounts).getAdapter().getCount() == 6);
		Screens.contextMenu(Screens.list(accounts), 1, "SEPA transfer");
		Activity form = Screens.startNext();
		Screens.waitFor("the form", () -> Screens.withText(form, "Send") != null && Screens.withText(form, "LT117300000000100011") != null);
		return form;
	}

	/**
	 * Values go to the shown edit fields in view-tree order. The count must match, so a changed
	 * form fails here rather than filling the wrong fields.
	 */
	private static void fill(Activity form, String... values) {
		List<EditText> fields = new ArrayList<EditText>();
		edits(form.getWindow().getDecorView(), fields);
		assertEquals(values.length, fields.size());
		for (int i = 0; i < values.length; i++) {
			fields.get(i).setText(values[i]);
		}
	}

	/**
	 * Depth-first; returns the first spinner found, or null when there is none.
	 */
	private static Spinner spinner(View view) {
		if (view instanceof Spinner) {
			return (Spinner) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				Spinner found = spinner(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static void edits(View view, List<EditText> found) {
		// Hidden edit fields are skipped, so fill counts only what the user can see.
		if (view instanceof EditText && view.isShown()) {
			found.add((EditText) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				edits(((ViewGroup) view).getChildAt(i), found);
			}
		}
	}
}
