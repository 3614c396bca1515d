package eu.pelravex.mobilebanking.ui.transfer.rejected.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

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
 * A payment to an account of the bank that nobody holds is sent, then returned: the money is back
 * and the rejected transfers list (window 22 from the transfers menu) shows it with the reason; a
 * row opens its details.
 */
@RunWith(RobolectricTestRunner.class)
public class RejectedTransferTest {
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
	public void returnedPaymentIsListed() {
		Activity form = openFromMenu("Payment");
		Screens.waitFor("the accounts to pay from", () -> Screens.text(form.getWindow().getDecorView()).contains("Everyday account"));
		((EditText) form.findViewById(10002)).setText("LT967300000000999999");
		((EditText) form.findViewById(10003)).setText("Old debt");
		((EditText) form.findViewById(10004)).setText("Petras Petraitis");
		((EditText) form.findViewById(10005)).setText("30");
		// The account is the bank's but nobody holds it, so the payment is sent and later
		// returned.
		Screens.withText(form, "Send").performClick();
		Activity summary = Screens.startNext();
		Authorization.confirm(summary, SignIn.JONAS);
		AlertDialog done = Screens.dialog();
		assertEquals("The payment has been sent.", Screens.message(done));
		done.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		Screens.settle();
		// The 30.00 came back: CUR01 is again at its starting 2450.75.
		assertEquals("2450.75", Screens.balances().get("CUR01"));

		Activity rejected = openFromMenu("Rejected transfers");
		Screens.waitFor("the rejected transfer", () -> Screens.list(rejected) != null && Screens.list(rejected).getAdapter().getCount() == 1);
		List<String> rows = Screens.rows(Screens.list(rejected));
		// The row carries the amount, the bank's reason and the title.
		assertTrue(rows.get(0), rows.get(0).contains("30.00") && rows.get(0).contains("The recipient's account does not exist")
				&& rows.get(0).contains("Old debt"));
		Screens.tapItem(Screens.list(rejected), 0);
		Activity details = Screens.startNext();
		// The test waits for all seven detail rows so that the Reason row is there before the rows
		// are read.
		Screens.waitFor("the details", () -> Screens.list(details) != null && Screens.list(details).getAdapter().getCount() == 7);
		assertTrue(Screens.rows(Screens.list(details)).toString(),
				Screens.rows(Screens.list(details)).contains("Reason | The recipient's account does not exist"));
	}

	private static Activity openFromMenu(String entry) {
		Activity menu = Screens.open(eWindowManager.newBuilder(178));
		Screens.tapItem(Screens.list(menu), Screens.rows(Screens.list(menu)).indexOf(entry));
		return Screens.startNext();
	}
}
