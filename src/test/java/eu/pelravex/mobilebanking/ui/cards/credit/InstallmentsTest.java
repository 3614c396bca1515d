package eu.pelravex.mobilebanking.ui.cards.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.view.MenuItem;

import app.resources.ViewIds;
import eu.pelravex.base.system.eWindowManager;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/**
 * The purchases of a credit card to repay in installments (window 260, InstallmentLoanView, opened
 * from the card's menu in the credit card list): a checked purchase counts into the header, and
 * Accept sends it (SET_KH).
 */
@RunWith(RobolectricTestRunner.class)
public class InstallmentsTest {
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
	public void checkedPurchaseIsSplit() {
		Activity cards = Screens.open(eWindowManager.newBuilder(28));
		// Exactly one credit card must be listed before its context menu is opened at index 0.
		Screens.waitFor("the credit card", () -> Screens.list(cards) != null && Screens.list(cards).getAdapter() != null
				&& Screens.list(cards).getAdapter().getCount() == 1);
		Screens.contextMenu(Screens.list(cards), 0, "Instalments");
		Activity window = Screens.startNext();
		// "Senukai" in the rows means the purchases have arrived. The total starts at 0.00 because
		// nothing is checked yet.
		Screens.waitFor("the purchases", () -> Screens.list(window) != null && Screens.rows(Screens.list(window)).toString().contains("Senukai"));
		assertTrue(Screens.text(window.getWindow().getDecorView()).contains("Total: 0.00"));

		row(Screens.list(window), "Elektromarkt").findViewById(ViewIds.installment_loan_checkbox).performClick();
		Screens.waitFor("the purchase counted", () -> Screens.text(window.getWindow().getDecorView()).contains("1 instalment chosen"));
		// With only Elektromarkt checked, the header total is 320.00.
		assertTrue(Screens.text(window.getWindow().getDecorView()).contains("Total: 320.00"));

		InstallmentLoanView view = Screens.fragment(window);
		// The options menu is built by hand on a MenuBuilder and passed to the fragment's own
		// handlers, so Accept is exercised without an action bar. Item id 200 is Accept.
		MenuBuilder menu = new MenuBuilder(window);
		view.onCreateOptionsMenu(menu, ((SherlockFragmentActivity) window).getSupportMenuInflater());
		MenuItem accept = menu.findItem(200);
		assertNotNull("no Accept in the menu", accept);
		assertEquals("Accept", String.valueOf(accept.getTitle()));
		view.onOptionsItemSelected(accept);
		assertEquals("1 purchase(s) will be repaid in 6 monthly installments.", Screens.message(Screens.dialog()));
	}

	/** "Show checked" lists only the checked purchases; Back brings all of them again. */
	@Test
	public void showCheckedListsOnlyTheCheckedPurchases() {
		// Window 260 is opened directly with card C5002 as PARAMETR, without going through the
		// credit card list.
		Activity window = Screens.open(eWindowManager.newBuilder(260).withString("PARAMETR", "C5002"));
		Screens.waitFor("the purchases", () -> Screens.list(window) != null && Screens.rows(Screens.list(window)).toString().contains("Senukai"));
		row(Screens.list(window), "Senukai").findViewById(ViewIds.installment_loan_checkbox).performClick();
		window.findViewById(ViewIds.installment_loan_show_checked_button).performClick();
		// Elektromarkt disappearing shows the filter has been applied.
		Screens.waitFor("only the checked purchase", () -> !Screens.rows(Screens.list(window)).toString().contains("Elektromarkt"));
		assertTrue(Screens.rows(Screens.list(window)).toString(), Screens.rows(Screens.list(window)).toString().contains("Senukai"));

		InstallmentLoanView view = Screens.fragment(window);
		// handleBack returns true: Back leaves the checked-only view instead of closing the
		// window. The total of 180.00 then shows Senukai is still checked.
		assertTrue(view.handleBack());
		Screens.waitFor("all purchases again", () -> Screens.rows(Screens.list(window)).toString().contains("Elektromarkt"));
		assertTrue(Screens.text(window.getWindow().getDecorView()).contains("Total: 180.00"));
	}

	/**
	 * Only rows currently laid out as children are searched, so a row scrolled out of view is not
	 * found. It throws an AssertionError naming the missing text.
	 */
	private static View row(ListView list, String text) {
		for (int i = 0; i < list.getChildCount(); i++) {
			if (Screens.text(list.getChildAt(i)).contains(text)) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError("no row " + text);
	}
}
