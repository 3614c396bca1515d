package eu.pelravex.mobilebanking.ui.transfer.queued;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import eu.pelravex.base.system.eWindowManager;
import testsupport.Authorization;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/**
 * A payment dated later waits in the queue: after its authorization no money has left yet, and
 * the queued transfers list (window 25 from the transfers menu) shows it, and its details (-23);
 * before its date it can be changed (-24).
 */
@RunWith(RobolectricTestRunner.class)
public class QueuedTransferTest {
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
	public void laterPaymentIsQueuedAndListed() {
		Calendar later = Calendar.getInstance();
		// Ten days ahead, so the payment is queued rather than booked, and CUR01 keeps its
		// 2450.75.
		later.add(Calendar.DAY_OF_MONTH, 10);
		queuePayment(later);
		assertEquals("2450.75", Screens.balances().get("CUR01"));

		Activity queue = openFromMenu("Queued transfers");
		Screens.waitFor("the queued transfer", () -> Screens.list(queue) != null && Screens.list(queue).getAdapter().getCount() == 1);
		List<String> rows = Screens.rows(Screens.list(queue));
		assertTrue(rows.get(0), rows.get(0).contains("40.00") && rows.get(0).contains("Birthday present"));

		// its details (window -23)
		Screens.tapItem(Screens.list(queue), 0);
		Activity details = Screens.startNext();
		Screens.waitFor("the details", () -> Screens.list(details) != null && Screens.list(details).getAdapter().getCount() > 0);
		String shown = Screens.rows(Screens.list(details)).toString();
		// The details show the date in the app's date format, which may differ from the yyyy-MM-dd
		// of the bank's message.
		assertTrue(shown, shown.contains("LT447300000000300013") && shown.contains("Ruta Kazlauske") && shown.contains("40.00 EUR")
				&& shown.contains(app.config4.DateFormatter.getDateFormat().format(later.getTime())));
	}

	/** The queued transfer changed before its date (window -24 from the list's Edit). */
	@Test
	public void queuedPaymentIsChanged() {
		Calendar later = Calendar.getInstance();
		later.add(Calendar.DAY_OF_MONTH, 10);
		queuePayment(later);
		Activity queue = openFromMenu("Queued transfers");
		Screens.waitFor("the queued transfer", () -> Screens.list(queue) != null && Screens.list(queue).getAdapter().getCount() == 1);

		Screens.contextMenu(Screens.list(queue), 0, "Edit");
		Activity edit = Screens.startNext();
		// The edit form's fields are filled after it opens, so the name is waited for before
		// anything is typed. Here the title is 10005 and the amount is 10006, not the payment
		// form's ids.
		Screens.waitFor("the transfer to change", () -> "Ruta Kazlauske".equals(((EditText) edit.findViewById(10004)).getText().toString()));
		((EditText) edit.findViewById(10005)).setText("Birthday gift");
		// an amount of nothing is refused by the form
		((EditText) edit.findViewById(10006)).setText("0");
		Screens.withText(edit, "Send").performClick();
		AlertDialog refused = Screens.dialog();
		assertEquals("The amount must be greater than zero.", Screens.message(refused));
		refused.dismiss();
		((EditText) edit.findViewById(10006)).setText("40.00");
		Screens.withText(edit, "Send").performClick();
		AlertDialog done = Screens.dialog();
		assertEquals("The queued transfer has been changed.", Screens.message(done));
		done.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		Screens.settle();

		Activity again = openFromMenu("Queued transfers");
		Screens.waitFor("the changed transfer", () -> Screens.list(again) != null && Screens.list(again).getAdapter().getCount() == 1);
		// The list is opened again, and its single row must carry the new title.
		assertTrue(Screens.rows(Screens.list(again)).get(0).contains("Birthday gift"));
	}

	/** A payment to Ruta dated later, authorized with the code card. */
	private static void queuePayment(Calendar later) {
		Activity form = openFromMenu("Payment");
		Screens.waitFor("the accounts to pay from", () -> Screens.text(form.getWindow().getDecorView()).contains("Everyday account"));
		((EditText) form.findViewById(10002)).setText("LT447300000000300013");
		((EditText) form.findViewById(10003)).setText("Birthday present");
		((EditText) form.findViewById(10004)).setText("Ruta Kazlauske");
		((EditText) form.findViewById(10005)).setText("40");
		// The date as the date field's picker sets it
		form.findViewById(7).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Calendar.MONTH and updateDate both count months from 0, so the month passes straight
		// through.
		picker.updateDate(later.get(Calendar.YEAR), later.get(Calendar.MONTH), later.get(Calendar.DAY_OF_MONTH));
		picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		Screens.settle();
		Screens.withText(form, "Send").performClick();

		Activity summary = Screens.startNext();
		Authorization.confirm(summary, SignIn.JONAS);
		AlertDialog done = Screens.dialog();
		// The bank's answer gives the day as yyyy-MM-dd, built with a fixed locale so the digits
		// do not depend on the default one.
		String day = new SimpleDateFormat("yyyy-MM-dd", Locale.UK).format(later.getTime());
		assertEquals("The payment is queued for " + day + ".", Screens.message(done));
		done.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		Screens.settle();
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
