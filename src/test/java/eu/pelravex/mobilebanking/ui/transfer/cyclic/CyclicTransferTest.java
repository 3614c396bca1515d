package eu.pelravex.mobilebanking.ui.transfer.cyclic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import android.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import android.app.Activity;

import eu.pelravex.base.system.eWindowManager;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/**
 * Standing orders (window 179 from the transfers menu): the list shows the customer's orders, and
 * one cancelled from its menu is gone from the list after the bank's answer.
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
		Activity menu = Screens.open(eWindowManager.newBuilder(178));
		Screens.tapItem(Screens.list(menu), Screens.rows(Screens.list(menu)).indexOf("Standing orders"));
		eCyclicTransferList list = Screens.startNext();
		Screens.waitFor("the standing orders", () -> Screens.list(list) != null && Screens.list(list).getAdapter().getCount() == 2);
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
}
