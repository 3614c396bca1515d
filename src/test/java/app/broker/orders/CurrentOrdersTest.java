package app.broker.orders;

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

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.internal.view.menu.MenuBuilder;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.mobilebanking.ui.list.PagedListActivity;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/**
 * The current orders (window 276) list the orders waiting on the exchange and the emission
 * subscriptions, which open their details; an order opens its summary too, and may be cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class CurrentOrdersTest {
	@Before
	public void startBank() {
		TestBank.start();
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	@Test
	public void listsTheOrdersAndSubscriptionsWithTheirDetails() {
		SignIn.jonas();
		Activity window = Screens.launch(eWindowManager.newBuilder(276));
		Screens.waitFor("the orders", () -> Screens.list(window) != null && Screens.list(window).getAdapter() != null
				&& Screens.list(window).getAdapter().getCount() == 2);
		List<String> rows = Screens.rows(Screens.list(window));
		// Completed / total is 40/100, at a limit of 2.12 EUR.
		assertTrue(rows.get(0), rows.get(0).startsWith("TEL1L Telia Lietuva | Buy | Completed / total:  | 40/100 | Limit:  | 2.12 EUR"));
		assertTrue(rows.get(1), rows.get(1).startsWith("IGN1L Ignitis grupe IPO | Quantity: 50 | Tranche: Retail tranche"));

		// An order's context menu offers both Details and Summary; a subscription opens its
		// details on a tap.
		Screens.contextMenu(Screens.list(window), 0, "Details");
		assertTrue(details().contains("Units done | 40 of 100"));
		Screens.contextMenu(Screens.list(window), 0, "Summary");
		// What is left is 60 of the 100 units at 2.12 EUR: 60 × 2.12 = 127.20 EUR.
		assertTrue(details().contains("Value left | 127.20 EUR"));
		Screens.tapItem(Screens.list(window), 1);
		assertTrue(details().contains("Order | Emission subscription"));
	}

	@Test
	public void cancelledOrderLeavesTheList() {
		SignIn.jonas();
		Activity window = Screens.launch(eWindowManager.newBuilder(276));
		Screens.waitFor("the orders", () -> Screens.list(window) != null && Screens.list(window).getAdapter() != null
				&& Screens.list(window).getAdapter().getCount() == 2);
		Screens.contextMenu(Screens.list(window), 0, "Cancel order");
		AlertDialog done = Screens.dialog();
		assertEquals("The order TEL1L Telia Lietuva has been cancelled.", Screens.message(done));
		// The answer is closed before the list is refreshed.
		done.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		// the list's Refresh (item 0 of its menu)
		PagedListActivity list = Screens.fragment(window);
		// The list is not refreshed by itself: its options menu is built here, and Refresh (item
		// 0) is run so that the list reloads.
		MenuBuilder menu = new MenuBuilder(window);
		list.onCreateOptionsMenu(menu, ((SherlockFragmentActivity) window).getSupportMenuInflater());
		menu.performIdentifierAction(0, 0);
		Screens.waitFor("the order gone", () -> Screens.list(window).getAdapter().getCount() == 1);
	}

	/** The rows of the details window (-167) just opened. */
	private static String details() {
		Activity details = Screens.startNext();
		Screens.waitFor("the details", () -> Screens.withText(details, "Instrument") != null);
		return String.join("\n", Screens.rows(Screens.list(details)));
	}
}
