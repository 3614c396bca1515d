package app.deposit3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.query.PostQuery;
import eu.pelravex.base.system.eWindowManager;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/**
 * The deposits window (37): jonas's term deposit is listed; a tap shows its details, its context
 * menu its history, and breaking it pays the money back to its account; the bank's forms of its
 * menu (window -150) change what it does at maturity and its name.
 */
@RunWith(RobolectricTestRunner.class)
public class DepositListScreenTest {
	private Activity deposits;
	private ListView list;

	@Before
	public void openDeposits() {
		TestBank.start();
		SignIn.jonas();
		deposits = Screens.launch(eWindowManager.newBuilder(37));
		list = Screens.list(deposits);
		// Each test starts its own bank, with one deposit, D7001.
		Screens.waitFor("the deposits", () -> list.getAdapter().getCount() == 1);
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	@Test
	public void listsTheDeposits() {
		assertEquals("12-month term deposit (EUR) | Balance: 5000.00 Interest: 3.10", Screens.rows(list).get(0));
	}

	@Test
	public void tapShowsTheDetails() {
		Screens.tapItem(list, 0);
		Activity details = Screens.startNext();
		ListView rows = Screens.list(details);
		Screens.waitFor("the details", () -> rows.getAdapter().getCount() > 0);
		String shown = String.join("\n", Screens.rows(rows));
		assertTrue(shown, shown.contains("Amount | 5000.00 EUR"));
		// 5000.00 at 3.10 for 12 months gives 5000 × 0.031 = 155.00 EUR.
		assertTrue(shown, shown.contains("Interest at maturity | 155.00 EUR"));
		assertTrue(shown, shown.contains("Account | LT117300000000100011"));
	}

	@Test
	public void historyShowsTheOpening() {
		Screens.contextMenu(list, 0, "History");
		Activity history = Screens.startNext();
		ListView rows = Screens.list(history);
		Screens.waitFor("the history", () -> rows.getAdapter().getCount() > 0);
		assertTrue(Screens.rows(rows).toString(), Screens.rows(rows).get(1).startsWith("Deposit opened | 5000.00 EUR | From LT117300000000100011"));
	}

	@Test
	public void breakingPaysTheMoneyBack() {
		Screens.contextMenu(list, 0, "Revoke deposit");
		AlertDialog answer = Screens.dialog();
		assertEquals("Deposit D7001 closed: 5000.00 EUR paid back to LT117300000000100011.", Screens.message(answer));
		// The deposit leaves the list at once, without the window being opened again.
		assertEquals(0, list.getAdapter().getCount());
		// 2450.75 + 5000.00 paid back = 7450.75.
		assertEquals("7450.75", Screens.balances().get("CUR01"));
	}

	@Test
	public void renewedAtMaturityFromItsMenu() {
		Screens.contextMenu(list, 0, "Edit");
		Activity form = Screens.startNext();
		Screens.waitFor("the edit form", () -> Screens.spinner(form) != null && Screens.spinner(form).getCount() == 2);
		Screens.choose(Screens.spinner(form), "Renewed for the same term");
		Screens.withText(form, "Save").performClick();
		AlertDialog done = Screens.dialog();
		assertTrue(Screens.message(done), Screens.message(done).startsWith("Deposit D7001 will be renewed at maturity, "));
		done.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		// Opened again, the details come from the bank, so they show that the change was kept.
		Screens.tapItem(Screens.list(Screens.launch(eWindowManager.newBuilder(37))), 0);
		ListView rows = Screens.list(Screens.startNext());
		Screens.waitFor("the details", () -> rows.getAdapter().getCount() > 0);
		assertTrue(Screens.rows(rows).toString(), Screens.rows(rows).contains("At maturity | Renewed for the same term"));
	}

	@Test
	public void renamedFromItsMenu() {
		Screens.contextMenu(list, 0, "Change name");
		Activity form = Screens.startNext();
		Screens.waitFor("the name", () -> Screens.withText(form, "12-month term deposit") != null);
		((EditText) Screens.withText(form, "12-month term deposit")).setText("Holiday savings");
		Screens.withText(form, "Save").performClick();
		AlertDialog done = Screens.dialog();
		assertEquals("12-month term deposit is now named Holiday savings.", Screens.message(done));
		done.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		ListView again = Screens.list(Screens.launch(eWindowManager.newBuilder(37)));
		Screens.waitFor("the deposits", () -> again.getAdapter().getCount() == 1);
		// The new name takes the old one's place in the row, before the currency.
		assertTrue(Screens.rows(again).get(0), Screens.rows(again).get(0).startsWith("Holiday savings (EUR) | "));
	}

	@Test
	public void aDepositBrokenElsewhereIsRefused() {
		// broken meanwhile from another device: the list still shows it
		SignIn.send(new PostQuery("REVOKE_OPERATION", new String[] { "4", "D7001" }));
		Screens.contextMenu(list, 0, "Revoke deposit");
		assertEquals("Unknown deposit D7001.", Screens.message(Screens.dialog()));
		// The money was paid back once, by the revoke sent directly to the bank; the app's own
		// revoke adds nothing.
		assertEquals("7450.75", Screens.balances().get("CUR01"));
	}
}
