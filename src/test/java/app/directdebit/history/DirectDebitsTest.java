package app.directdebit.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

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
 * The direct debits (window 277): the creditors that collect from the customer's accounts; one is
 * revoked, one opens its details. What they collected (window 278) opens its details, and a collection is revoked.
 */
@RunWith(RobolectricTestRunner.class)
public class DirectDebitsTest {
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
	public void listedAndRevoked() {
		Activity debits = Screens.open(eWindowManager.newBuilder(277));
		Screens.waitFor("the direct debits", () -> Screens.list(debits) != null && Screens.list(debits).getAdapter().getCount() == 2);
		List<String> rows = Screens.rows(Screens.list(debits));
		// A row holds the charged account, the creditor and the creditor's address.
		assertTrue(rows.get(0), rows.get(0).contains("LT117300000000100011") && rows.get(0).contains("Energija")
				&& rows.get(0).contains("Zveryno g. 1, Vilnius"));

		Screens.contextMenu(Screens.list(debits), 0, "Revoke");
		AlertDialog confirm = Screens.dialog();
		assertEquals("Revoke this direct debit?", Screens.message(confirm));
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The confirmation is replaced by the bank's answer; waiting for that avoids reading the
		// confirmation twice.
		Screens.waitFor("the answer", () -> Screens.dialog() != confirm);
		AlertDialog done = Screens.dialog();
		assertEquals("The direct debit of Energija has been revoked.", Screens.message(done));
		done.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		// Lets the revoke finish before the window opens again.
		Screens.settle();

		// opened again, the window lists the one left
		Activity again = Screens.open(eWindowManager.newBuilder(277));
		Screens.waitFor("the direct debits", () -> Screens.list(again) != null && Screens.list(again).getAdapter().getCount() == 1);
		assertTrue(Screens.rows(Screens.list(again)).get(0).contains("Telia"));
	}

	/** A direct debit's row opens its details (window -167). */
	@Test
	public void directDebitOpensItsDetails() {
		Activity debits = Screens.open(eWindowManager.newBuilder(277));
		Screens.waitFor("the direct debits", () -> Screens.list(debits) != null && Screens.list(debits).getAdapter().getCount() == 2);
		Screens.tapItem(Screens.list(debits), 1);
		Activity details = Screens.startNext();
		// Four detail rows, the creditor first.
		Screens.waitFor("the details", () -> Screens.list(details) != null && Screens.list(details).getAdapter().getCount() == 4);
		assertEquals("Creditor | Telia", Screens.rows(Screens.list(details)).get(0));
	}

	/** Beside the direct debits, the transfers menu offers what they collected (window 278) from the account they charge. */
	@Test
	public void historyListsWhatTheyCollected() {
		Activity menu = Screens.open(eWindowManager.newBuilder(178));
		Screens.waitFor("the transfers menu", () -> Screens.list(menu) != null && Screens.rows(Screens.list(menu)).contains("Direct debits"));
		List<String> entries = Screens.rows(Screens.list(menu));
		// The history entry comes right after "Direct debits", for the account the debits charge.
		assertEquals("Direct debit history | LT117300000000100011", entries.get(entries.indexOf("Direct debits") + 1));
		Screens.tapItem(Screens.list(menu), entries.indexOf("Direct debits") + 1);
		Intent opened = Screens.nextStarted();
		assertEquals("278", Screens.window(opened).getId());
		Activity history = Screens.start(opened);
		Screens.waitFor("the collections", () -> Screens.list(history) != null && Screens.list(history).getAdapter().getCount() == 2);
		// under the day's divider: the creditor, the booking's title, the amount and the balance after it
		assertEquals("Energija | Electricity | -48.12 EUR | 3197.75 EUR", Screens.rows(Screens.list(history)).get(1));
		// Before this collection the balance was 3197.75 + 48.12 = 3245.87.
		Screens.tapItem(Screens.list(history), 1);
		Activity details = Screens.startNext();
		Screens.waitFor("the details", () -> Screens.list(details) != null && Screens.list(details).getAdapter().getCount() == 8);
		assertTrue(Screens.rows(Screens.list(details)).contains("Amount | -48.12 EUR"));
	}

	/** A collection revoked from its menu comes back to the account: the history shows the refund. */
	@Test
	public void collectionIsRevoked() {
		// PARAMETR gives the account whose collections are listed.
		Activity history = Screens.open(eWindowManager.newBuilder(278).withString("PARAMETR", "LT117300000000100011"));
		Screens.waitFor("the collections", () -> Screens.list(history) != null && Screens.list(history).getAdapter().getCount() == 2);
		Screens.contextMenu(Screens.list(history), 1, "Revoke");
		AlertDialog confirm = Screens.dialog();
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Screens.waitFor("the answer", () -> Screens.dialog() != confirm);
		AlertDialog done = Screens.dialog();
		assertEquals("The collection of Energija has been revoked: 48.12 EUR is back on the account.", Screens.message(done));
		done.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		Screens.settle();

		// opened again, the history shows the refund
		Activity again = Screens.open(eWindowManager.newBuilder(278).withString("PARAMETR", "LT117300000000100011"));
		// The refund brings the count from 2 to 4, and it is row 1, where the collection was.
		Screens.waitFor("the refund", () -> Screens.list(again) != null && Screens.list(again).getAdapter().getCount() == 4);
		// The balance before the refund was 2498.87 − 48.12 = 2450.75.
		assertEquals("Energija | Refund: Electricity | 48.12 EUR | 2498.87 EUR", Screens.rows(Screens.list(again)).get(1));
	}
}
