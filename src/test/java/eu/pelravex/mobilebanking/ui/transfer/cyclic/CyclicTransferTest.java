package eu.pelravex.mobilebanking.ui.transfer.cyclic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import android.app.AlertDialog;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import android.app.Activity;

import eu.pelravex.base.system.eWindowManager;
import testsupport.Authorization;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/**
 * Standing orders (window 179 from the transfers menu): the list shows the customer's orders, and
 * one cancelled from its menu is gone from the list after the bank's answer. A suspended one may
 * be activated again; a changed one (Modify, the bank's form EMB_CyclicTran_Edit) awaits the
 * customer's signature, given with a code. A row opens its details.
 */
@RunWith(RobolectricTestRunner.class)
public class CyclicTransferTest {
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
	public void standingOrderIsListedAndCancelled() {
		eCyclicTransferList list = openList();
		List<String> rows = Screens.rows(Screens.list(list));
		assertTrue(rows.get(0), rows.get(0).contains("Savings plan") && rows.get(0).contains("100.00 EUR"));

		// "Cancel" from the first order's context menu, confirmed
		CyclicTransferListItem first = (CyclicTransferListItem) ((CyclicTransferController) list.getController()).getVisibleItems().get(0);
		first.onContextItemSelected(new RoboMenuItem(303));
		AlertDialog question = Screens.dialog();
		question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AlertDialog done = Screens.dialog();
		assertEquals("The standing order Savings plan has been cancelled.", Screens.message(done));
		done.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		Screens.waitFor("the list without it", () -> Screens.list(list).getAdapter().getCount() == 1);
		assertTrue(Screens.rows(Screens.list(list)).get(0).contains("Rent"));
	}

	@Test
	public void suspendedStandingOrderIsActivated() {
		eCyclicTransferList list = openList();
		answer(list, "Suspend", "The standing order Savings plan has been suspended.");
		Screens.waitFor("the order suspended", () -> Screens.rows(Screens.list(list)).get(0).contains("Status: Suspended"));
		answer(list, "Activate", "The standing order Savings plan has been activated.");
		Screens.waitFor("the order active", () -> Screens.rows(Screens.list(list)).get(0).contains("Status: Active"));
	}

	@Test
	public void changedStandingOrderIsSigned() {
		eCyclicTransferList list = openList();
		Screens.contextMenu(Screens.list(list), 0, "Modify");
		Activity form = Screens.startNext();
		Screens.waitFor("the edit form", () -> Screens.withText(form, "100.00") != null);
		((EditText) Screens.withText(form, "100.00")).setText("120.00");
		Screens.withText(form, "Save").performClick();
		AlertDialog done = Screens.dialog();
		assertEquals("The standing order Savings plan has been changed. Sign it to put it into force.", Screens.message(done));
		done.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		Screens.settle();

		eCyclicTransferList changed = openList();
		String row = Screens.rows(Screens.list(changed)).get(0);
		assertTrue(row, row.contains("120.00 EUR") && row.contains("Status: Awaiting signature"));
		Screens.contextMenu(Screens.list(changed), 0, "Sign");
		Activity summary = Screens.startNext();
		assertEquals("120.00 EUR", Authorization.rows(summary).get("Amount"));
		Authorization.confirm(summary, SignIn.JONAS);
		assertEquals("The standing order Savings plan has been signed.", Screens.message(Screens.dialog()));
		assertTrue(Screens.rows(Screens.list(openList())).get(0).contains("Status: Active"));
	}

	@Test
	public void rowOpensTheOrdersDetails() {
		Screens.tapItem(Screens.list(openList()), 1);
		Activity details = Screens.startNext();
		Screens.waitFor("the details", () -> Screens.withText(details, "LT777044000099990001") != null);
		String rows = String.join("\n", Screens.rows(Screens.list(details)));
		assertTrue(rows, rows.contains("State | Active") && rows.contains("Amount | 750.00 EUR"));
	}

	/** Picks the first order's menu entry, confirms its question and the bank's answer. */
	private static void answer(eCyclicTransferList list, String entry, String message) {
		Screens.contextMenu(Screens.list(list), 0, entry);
		Screens.dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AlertDialog done = Screens.dialog();
		assertEquals(message, Screens.message(done));
		done.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
	}

	private static eCyclicTransferList openList() {
		Activity menu = Screens.open(eWindowManager.newBuilder(178));
		Screens.tapItem(Screens.list(menu), Screens.rows(Screens.list(menu)).indexOf("Standing orders"));
		eCyclicTransferList list = Screens.startNext();
		Screens.waitFor("the standing orders", () -> Screens.list(list) != null && Screens.list(list).getAdapter().getCount() == 2);
		return list;
	}
}
