package einvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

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
 * An e-invoice paid from the list's menu (Pay opens the bank's form EMB_Invoice_Execute in window
 * -150, accountselect.AccountSelectHost): the creditor gets the amount from the chosen account.
 */
@RunWith(RobolectricTestRunner.class)
public class EInvoicePaymentTest {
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
	public void invoiceIsPaid() {
		Activity form = openForm();
		// The spinner exists before it is filled. The wait holds until it has accounts.
		Screens.waitFor("the accounts to pay from", () -> spinner(form.getWindow().getDecorView()) != null
				&& spinner(form.getWindow().getDecorView()).getCount() > 0);
		Screens.choose(spinner(form.getWindow().getDecorView()), "Everyday");
		Screens.withText(form, "Pay").performClick();

		AlertDialog done = Screens.dialog();
		assertEquals("The e-invoice of Energija has been paid.", Screens.message(done));
		done.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		Screens.settle();
		// 2450.75 - 48.12 = 2402.63 on CUR01.
		assertEquals("2402.63", Screens.balances().get("CUR01"));
	}

	/**
	 * An invoice in euros paid from the dollar account: the creditor gets its 750.00 EUR, the
	 * account is charged their price in dollars, and the list says the invoice is paid.
	 */
	@Test
	public void invoiceIsPaidInItsCurrencyFromAnotherAndListedPaid() {
		// Row 1 is the invoice of Namu valdos.
		Activity form = openForm(1, "Namu valdos");
		Screens.waitFor("the accounts to pay from", () -> spinner(form.getWindow().getDecorView()) != null
				&& spinner(form.getWindow().getDecorView()).getCount() > 0);
		Screens.choose(spinner(form.getWindow().getDecorView()), "USD account");
		Screens.withText(form, "Pay").performClick();
		AlertDialog done = Screens.dialog();
		assertEquals("The e-invoice of Namu valdos has been paid.", Screens.message(done));
		done.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		Screens.settle();
		// 750.00 EUR at the bank's buying rate of the dollar, 1.0850 * 1.015: 1200.00 - 825.96
		assertEquals("374.04", Screens.balances().get("CUR02"));

		Activity invoices = Screens.open(eWindowManager.newBuilder(181));
		Screens.waitFor("the invoices", () -> Screens.list(invoices) != null && Screens.list(invoices).getAdapter().getCount() == 2);
		List<String> rows = Screens.rows(Screens.list(invoices));
		// "Unpaid" also contains "Paid", so row 1 must contain "Paid" but not "Unpaid".
		assertTrue(rows.toString(), rows.get(0).contains("Unpaid") && rows.get(1).contains("Paid") && !rows.get(1).contains("Unpaid"));
	}

	/** The form asks for the account to pay from; Pay without one is refused. */
	@Test
	public void accountMustBeChosen() {
		Activity form = openForm();
		// No account is chosen, so the form refuses to pay.
		Screens.withText(form, "Pay").performClick();
		assertEquals("Please fill in \"From account\".", Screens.message(Screens.dialog()));
	}

	private static Activity openForm() {
		return openForm(0, "Energija");
	}

	private static Activity openForm(int row, String creditor) {
		Activity invoices = Screens.open(eWindowManager.newBuilder(181));
		Screens.waitFor("the invoices", () -> Screens.list(invoices) != null && Screens.list(invoices).getAdapter().getCount() == 2);
		// Pay is chosen from the row's context menu.
		Screens.contextMenu(Screens.list(invoices), row, "Pay");
		Activity form = Screens.startNext();
		// Waiting for the creditor's name too makes sure the form is the one for this invoice.
		Screens.waitFor("the payment form", () -> Screens.withText(form, "Pay") != null && Screens.withText(form, creditor) != null);
		return form;
	}

	/**
	 * Searches depth-first and returns the first Spinner, shown or not. It returns null if there
	 * is none.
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
}
