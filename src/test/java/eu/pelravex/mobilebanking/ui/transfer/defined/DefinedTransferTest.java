package eu.pelravex.mobilebanking.ui.transfer.defined;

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
import testsupport.Authorization;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/**
 * Defined (saved) transfers: the list (window 27 from the transfers menu) shows the customer's
 * saved payments, and one is paid through its form (window 26); one saved as authorized is only
 * confirmed in the summary window, without a code.
 */
@RunWith(RobolectricTestRunner.class)
public class DefinedTransferTest {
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
	public void listShowsTheSavedTransfers() {
		Activity menu = Screens.open(eWindowManager.newBuilder(178));
		Screens.tapItem(Screens.list(menu), Screens.rows(Screens.list(menu)).indexOf("Defined transfers"));
		Activity list = Screens.startNext();
		Screens.waitFor("the defined transfers", () -> Screens.list(list) != null && Screens.list(list).getAdapter().getCount() == 2);
		List<String> rows = Screens.rows(Screens.list(list));
		assertEquals("Rent | Rent", rows.get(0));
		assertEquals("Electricity | Electricity", rows.get(1));
	}

	@Test
	public void authorizedTransferIsPaidWithoutACode() {
		eDefinedTransferForm form = Screens.launch(eWindowManager.newBuilder(26).withString("DEFINED_TRANSFER_ID", "DT2"));
		Screens.waitFor("the defined transfer", () -> "Electricity".equals(form.subjectField.getValue()));
		String shown = Screens.text(form.getWindow().getDecorView());
		assertTrue(shown, shown.contains("LT507044000099990002") && shown.contains("Energija"));
		form.amountField.getEditText().setText("50.00");
		Screens.withText(form, "Send").performClick();

		Activity summary = Screens.startNext();
		assertEquals("Energija", Authorization.rows(summary).get("Recipient"));
		Authorization.ok(summary);
		AlertDialog done = Screens.dialog();
		assertEquals("The payment has been sent.", Screens.message(done));
		done.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		Screens.settle();
		assertTrue(summary.isFinishing());

		assertEquals("2400.75", Screens.balances().get("CUR01"));
	}
}
