package app.prepaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLooper;

import app.products.ProductType;
import eu.pelravex.base.system.eWindowManager;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/**
 * A prepaid card's details (window -167, package "PK"): its Top up (flag 64 of the card) opens the
 * form EMB_Prepaid_Execute of the card (window 268), which moves the amount from the chosen account
 * onto the card; its Block card (flag 4) the form EMB_CreditCardRestrict_Execute (window 267).
 */
@RunWith(RobolectricTestRunner.class)
public class PrepaidCardTest {
	/**
	 * Each test starts its own bank and signs in as jonas, so the card's balance is 35.00 again at
	 * every start.
	 */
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
	public void aTopUpIsBookedOnTheCard() {
		Activity details = details();
		// The balance before the top-up is read here, so the later 85.00 can be checked against
		// it.
		assertTrue(Screens.rows(Screens.list(details)).contains("Available funds | 35.00"));
		pick(details, 202, "Top up");
		Activity form = Screens.startNext();
		// The spinner must already hold the accounts, or choosing "Everyday" would have nothing to
		// match.
		Screens.waitFor("the form", () -> Screens.withText(form, "4169 **** **** 9034") != null && Screens.spinner(form) != null
				&& Screens.spinner(form).getCount() > 0);
		Screens.choose(Screens.spinner(form), "Everyday");
		Screens.typeKeys(Screens.fields(form).get(0), "50");
		Screens.withText(form, "Top up").performClick();
		AlertDialog done = Screens.dialog();
		assertEquals("The card 4169 **** **** 9034 has been topped up with 50.00 EUR.", Screens.message(done));
		// details() opens the window again, so the balance is read after the booking: 35.00 +
		// 50.00 = 85.00.
		assertTrue(Screens.rows(Screens.list(details())).contains("Available funds | 85.00"));
	}

	@Test
	public void blockedFromItsDetails() {
		pick(details(), 203, "Block card");
		Activity form = Screens.startNext();
		Screens.waitFor("the form", () -> Screens.withText(form, "Block") != null && Screens.withText(form, "4169 **** **** 9034") != null);
		Screens.withText(form, "Block").performClick();
		assertEquals("The card 4169 **** **** 9034 is blocked.", Screens.message(Screens.dialog()));
	}

	/** The form's card is a text element that names no VISIBLE: it shows. */
	@Test
	public void theBlockFormShowsTheCard() {
		pick(details(), 203, "Block card");
		Activity form = Screens.startNext();
		Screens.waitFor("the form", () -> Screens.withText(form, "4169 **** **** 9034") != null);
		assertTrue(Screens.withText(form, "4169 **** **** 9034").isShown());
	}

	/** Opens the details of jonas' prepaid card and returns them once they show. */
	private static Activity details() {
		Activity details = Screens.open(eWindowManager.newBuilder(-167).withString("PARAMETR", "C5004")
				.withInt("ITEM_TYPE", ProductType.PREPAID_CARD.ordinal()));
		// The wait is for exactly 3 rows, so rows are never read from a list that is still
		// filling.
		Screens.waitFor("the details", () -> Screens.listOrNull(details) != null && Screens.listOrNull(details).getAdapter() != null
				&& Screens.listOrNull(details).getAdapter().getCount() == 3);
		return details;
	}

	/**
	 * Picks an entry of the details' options menu as the menu button does: the window's activity
	 * (ActionBarSherlock's) builds its options panel, with the fragment's entries, and gets the entry
	 * selected.
	 */
	private static void pick(Activity details, int id, String title) {
		// The panel must be created and then prepared before findItem, or the fragment's entries
		// are not in the menu.
		Menu menu = new RoboMenu(details);
		details.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		details.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
		MenuItem item = menu.findItem(id);
		// This also fails if the id is missing, because item is then null.
		assertEquals(title, String.valueOf(item.getTitle()));
		details.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
		// Runs the work the selection posted, so startNext finds the form's window.
		ShadowLooper.idleMainLooper();
	}
}
