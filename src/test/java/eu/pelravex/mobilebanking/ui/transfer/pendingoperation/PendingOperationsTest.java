package eu.pelravex.mobilebanking.ui.transfer.pendingoperation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

import com.actionbarsherlock.internal.view.menu.MenuBuilder;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.mobilebanking.ui.genericdetails.GenericDetailsFragment;
import testsupport.Authorization;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/**
 * A payment left on its authorization summary waits as a pending operation: the pending operations
 * list (window 144 from the transfers menu) shows it, and revoking it there empties the list; its
 * row opens its details, and its menu's Copy a payment form filled as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class PendingOperationsTest {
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
	public void unauthorizedPaymentIsListedAndRevoked() {
		Activity pending = leavePaymentPending();
		List<String> rows = Screens.rows(Screens.list(pending));
		// The 40 entered is shown as 40.00, next to the recipient and the state.
		assertTrue(rows.get(0), rows.get(0).contains("40.00") && rows.get(0).contains("Ruta Kazlauske") && rows.get(0).contains("Awaiting authorization"));

		Screens.contextMenu(Screens.list(pending), 0, "Revoke this operation?");
		AlertDialog done = Screens.dialog();
		assertEquals("The operation has been revoked.", Screens.message(done));
		done.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		// The list reloads after the revocation, so the test waits for its empty-list text rather
		// than counting rows.
		Screens.waitFor("the list emptied", () -> Screens.withText(pending, "There are no pending operations.") != null);
	}

	@Test
	public void rowOpensTheOperationsDetailsAndTheirCopy() {
		Screens.tapItem(Screens.list(leavePaymentPending()), 0);
		Activity details = Screens.startNext();
		Screens.waitFor("the details", () -> Screens.withText(details, "Birthday present") != null);
		String rows = String.join("\n", Screens.rows(Screens.list(details)));
		assertTrue(rows, rows.contains("Recipient | Ruta Kazlauske") && rows.contains("Amount | 40.00 EUR"));
		// the details' menu as its fragment builds it, and its Copy (id 2)
		GenericDetailsFragment fragment = Screens.fragment(details);
		MenuBuilder menu = new MenuBuilder(details);
		fragment.onCreateOptionsMenu(menu, null);
		fragment.onOptionsItemSelected(menu.findItem(2));
		Activity form = Screens.startNext();
		Screens.waitFor("the copy's form", () -> Screens.withText(form, "LT447300000000300013") != null);
	}

	@Test
	public void copyIsANewPayment() {
		Screens.contextMenu(Screens.list(leavePaymentPending()), 0, "Copy");
		Activity form = Screens.startNext();
		Screens.waitFor("the copy's form", () -> Screens.withText(form, "Birthday present") != null);
		assertNotNull(Screens.withText(form, "LT447300000000300013"));
		((EditText) Screens.withText(form, "40.00")).setText("45");
		Screens.withText(form, "Send").performClick();
		Activity summary = Screens.startNext();
		assertEquals("Ruta Kazlauske", Authorization.rows(summary).get("Recipient"));
		assertEquals("45.00 EUR", Authorization.rows(summary).get("Amount"));
	}

	/** Leaves a payment of 40.00 to Ruta Kazlauske unconfirmed, and opens the pending operations. */
	private static Activity leavePaymentPending() {
		Activity form = openFromMenu("Payment");
		// The fields are filled only once the accounts to pay from are shown.
		Screens.waitFor("the accounts to pay from", () -> Screens.text(form.getWindow().getDecorView()).contains("Everyday account"));
		((EditText) form.findViewById(10002)).setText("LT447300000000300013");
		((EditText) form.findViewById(10003)).setText("Birthday present");
		((EditText) form.findViewById(10004)).setText("Ruta Kazlauske");
		((EditText) form.findViewById(10005)).setText("40");
		Screens.withText(form, "Send").performClick();
		// the authorization summary opens; the customer leaves it unconfirmed
		Screens.startNext().finish();

		Activity pending = openFromMenu("Pending operations");
		// Exactly one operation: the list must hold only the payment just left.
		Screens.waitFor("the pending operation", () -> Screens.list(pending) != null && Screens.list(pending).getAdapter().getCount() == 1);
		return pending;
	}

	/**
	 * Opens an entry of the transfers menu by its title and returns the window it starts.
	 */
	private static Activity openFromMenu(String entry) {
		Activity menu = Screens.open(eWindowManager.newBuilder(178));
		Screens.tapItem(Screens.list(menu), Screens.rows(Screens.list(menu)).indexOf(entry));
		return Screens.startNext();
	}
}
