package eu.pelravex.mobilebanking.ui.transfer.defined;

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

import eu.pelravex.base.system.eWindowManager;
import testsupport.Authorization;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/**
 * Defined (saved) transfers: the list (window 27 from the transfers menu) shows the customer's
 * saved payments, and a tap on one opens the bank's form for it (EMB_DefTran_Execute in window
 * -150); one saved as authorized is only confirmed in the summary window, without a code. Its
 * menu's Edit opens the bank's form that changes it (EMB_DefTran_Edit); one authorized, once
 * changed, is activated with a code before it is paid again. Its menu shows its details and its QR
 * code, and deletes it.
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
		Activity list = openList();
		List<String> rows = Screens.rows(Screens.list(list));
		assertEquals("Rent | Rent", rows.get(0));
		assertEquals("Electricity | Electricity", rows.get(1));
	}

	@Test
	public void authorizedTransferIsSentFromTheListWithoutACode() {
		Activity list = openList();
		Screens.tapItem(Screens.list(list), 1);
		Activity form = Screens.startNext();
		Screens.waitFor("the defined transfer's form", () -> Screens.withText(form, "48.12") != null);
		assertNotNull(Screens.withText(form, "LT507044000099990002"));
		assertNotNull(Screens.withText(form, "Energija"));
		((EditText) Screens.withText(form, "48.12")).setText("50.00");
		Screens.withText(form, "Send").performClick();

		Activity summary = Screens.startNext();
		assertEquals("Energija", Authorization.rows(summary).get("Recipient"));
		assertEquals("50.00 EUR", Authorization.rows(summary).get("Amount"));
		Authorization.ok(summary);
		AlertDialog done = Screens.dialog();
		assertEquals("The payment has been sent.", Screens.message(done));
		done.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		Screens.settle();
		assertTrue(summary.isFinishing());

		assertEquals("2400.75", Screens.balances().get("CUR01"));
	}

	@Test
	public void transferIsChangedFromItsMenu() {
		Activity list = openList();
		Screens.contextMenu(Screens.list(list), 0, "Edit");
		Activity form = Screens.startNext();
		Screens.waitFor("the edit form", () -> Screens.withText(form, "750.00") != null);
		((EditText) Screens.withText(form, "Rent")).setText("Flat rent");
		Screens.withText(form, "Save").performClick();
		AlertDialog done = Screens.dialog();
		assertEquals("The defined transfer Flat rent has been changed.", Screens.message(done));
		done.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		Screens.settle();

		assertEquals("Flat rent | Rent", Screens.rows(Screens.list(openList())).get(0));
	}

	@Test
	public void changedAuthorizedTransferIsActivatedWithACode() {
		Activity list = openList();
		Screens.contextMenu(Screens.list(list), 1, "Edit");
		Activity form = Screens.startNext();
		Screens.waitFor("the edit form", () -> Screens.withText(form, "48.12") != null);
		((EditText) Screens.withText(form, "48.12")).setText("52.00");
		Screens.withText(form, "Save").performClick();
		Screens.dialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		Screens.settle();

		Screens.tapItem(Screens.list(openList()), 1);
		Activity summary = Screens.startNext();
		assertEquals("52.00 EUR", Authorization.rows(summary).get("Amount"));
		Authorization.confirm(summary, SignIn.JONAS);
		assertEquals("The defined transfer Electricity has been activated.", Screens.message(Screens.dialog()));
		Screens.tapItem(Screens.list(openList()), 1);
		Activity payment = Screens.startNext();
		Screens.waitFor("its payment form", () -> Screens.withText(payment, "52.00") != null);
	}

	@Test
	public void transferIsDeletedFromItsMenu() {
		Activity list = openList();
		Screens.contextMenu(Screens.list(list), 0, "Delete");
		AlertDialog question = Screens.dialog();
		assertEquals("Delete this saved transfer?", Screens.message(question));
		question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Screens.waitFor("the answer", () -> Screens.dialog() != question);
		AlertDialog done = Screens.dialog();
		assertEquals("The defined transfer Rent has been deleted.", Screens.message(done));
		done.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		Screens.waitFor("the list without it", () -> Screens.list(list).getAdapter().getCount() == 1);
		assertEquals("Electricity | Electricity", Screens.rows(Screens.list(list)).get(0));
	}

	@Test
	public void detailsShowTheTransfer() {
		Screens.contextMenu(Screens.list(openList()), 0, "Details");
		Activity details = Screens.startNext();
		Screens.waitFor("the details", () -> Screens.withText(details, "Namu valdos") != null);
		String rows = String.join("\n", Screens.rows(Screens.list(details)));
		assertTrue(rows, rows.contains("Paid | With a code") && rows.contains("Amount | 750.00 EUR"));
	}

	@Test
	public void qrCodeOfTheTransferIsShown() {
		Activity list = openList();
		Screens.contextMenu(Screens.list(list), 0, "Recipients");
		AlertDialog qr = Screens.dialog();
		assertEquals("Rent", Screens.message(qr));
	}

	static Activity openList() {
		Activity menu = Screens.open(eWindowManager.newBuilder(178));
		Screens.tapItem(Screens.list(menu), Screens.rows(Screens.list(menu)).indexOf("Defined transfers"));
		Activity list = Screens.startNext();
		Screens.waitFor("the defined transfers", () -> Screens.list(list) != null && Screens.list(list).getAdapter().getCount() == 2);
		return list;
	}
}
