package eu.pelravex.mobilebanking.ui.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;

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
 * The debit cards (window 14) and credit cards (window 28) of jonas, and their details (window
 * -167) opened by a tap on a card; the card types (window 91) lead to them. A card's menu renames
 * it through the bank's form (window -150) and shows its QR code.
 */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {
	static final String EVERYDAY = "LT117300000000100011";
	static final String SAVINGS = "LT107300000000100029";

	@Before
	public void signIn() {
		TestBank.start();
		SignIn.jonas();
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	/**
	 * Waits until the window's list exists, has an adapter and holds exactly the given number of
	 * rows, then returns it. A list that stays at another count never satisfies the wait.
	 */
	static ListView shown(Activity activity, int rows) {
		// The list is looked up again on every check rather than kept, so a list built after the
		// first check is still seen.
		Screens.waitFor(rows + " rows", () -> Screens.list(activity) != null && Screens.list(activity).getAdapter() != null
				&& Screens.list(activity).getAdapter().getCount() == rows);
		return Screens.list(activity);
	}

	@Test
	public void debitCardAndItsDetails() {
		Activity cards = Screens.launch(eWindowManager.newBuilder(14));
		ListView list = shown(cards, 1);
		assertEquals(Arrays.asList("Visa Debit 4169 **** **** 2741"), Screens.rows(list));
		Screens.tapItem(list, 0);
		// The details window has six rows. The card number is at index 1 and the linked account at
		// index 3.
		List<String> details = Screens.rows(shown(Screens.startNext(), 6));
		assertEquals("Number | 4169 **** **** 2741", details.get(1));
		assertEquals("Account | " + EVERYDAY, details.get(3));
	}

	@Test
	public void debitCardRenamed() {
		Screens.contextMenu(shown(Screens.launch(eWindowManager.newBuilder(14)), 1), 0, "Change name");
		Activity form = Screens.startNext();
		// The name field is found by its current text, so it can only be looked up before setText
		// changes it.
		Screens.waitFor("the name", () -> Screens.withText(form, "Visa Debit") != null);
		((EditText) Screens.withText(form, "Visa Debit")).setText("Daily card");
		Screens.withText(form, "Save").performClick();
		AlertDialog done = Screens.dialog();
		assertEquals("Visa Debit is now named Daily card.", Screens.message(done));
		done.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		// A newly launched window 14 asks for its list again, so the new name must come back from
		// the bank.
		assertEquals(Arrays.asList("Daily card 4169 **** **** 2741"), Screens.rows(shown(Screens.launch(eWindowManager.newBuilder(14)), 1)));
	}

	@Test
	public void debitCardQrCode() {
		Screens.contextMenu(shown(Screens.launch(eWindowManager.newBuilder(14)), 1), 0, "Cards");
		assertEquals("Visa Debit 4169 **** **** 2741", Screens.message(Screens.dialog()));
	}

	/** From an account (its menu passes the account), only the cards of that account are listed. */
	@Test
	public void debitCardsOfOneAccount() {
		// With PARAMETR only that account's cards are listed. EVERYDAY has one. For SAVINGS the
		// window may have no list or an empty adapter, so it settles instead of waiting for a
		// count, and a missing list counts as zero.
		shown(Screens.launch(eWindowManager.newBuilder(14).withString("PARAMETR", EVERYDAY)), 1);
		Activity none = Screens.launch(eWindowManager.newBuilder(14).withString("PARAMETR", SAVINGS));
		Screens.settle();
		assertEquals(0, Screens.listOrNull(none) == null ? 0 : Screens.listOrNull(none).getAdapter().getCount());
	}

	/** The card types (window 91) lead to the lists of their cards. */
	@Test
	public void cardTypes() {
		Activity types = Screens.launch(eWindowManager.newBuilder(91));
		ListView list = shown(types, 2);
		assertEquals(Arrays.asList("Credit cards", "Debit cards"), Screens.rows(list));
		// Index 1 is "Debit cards", following the order asserted above.
		Screens.tapItem(list, 1);
		assertEquals(Arrays.asList("Visa Debit 4169 **** **** 2741"), Screens.rows(shown(Screens.startNext(), 1)));
	}

	@Test
	public void creditCardAndItsDetails() {
		Activity cards = Screens.open(eWindowManager.newBuilder(28));
		ListView list = shown(cards, 1);
		// Only the start and end of the row are fixed. The text between the separators is not
		// checked.
		assertTrue(Screens.rows(list).get(0), Screens.rows(list).get(0).startsWith("Mastercard Gold 5213 **** **** 8830 | "));
		assertTrue(Screens.rows(list).get(0), Screens.rows(list).get(0).endsWith(" | JONAS PETRAITIS"));
		Screens.tapItem(list, 0);
		// The eleven rows are joined so each figure is found wherever it sits. Available 2579.50 =
		// credit limit 3000.00 − owed 420.50.
		String details = String.join("\n", Screens.rows(shown(Screens.startNext(), 11)));
		assertTrue(details, details.contains("Credit limit | 3000.00 EUR"));
		assertTrue(details, details.contains("Owed | 420.50 EUR"));
		assertTrue(details, details.contains("Available | 2579.50 EUR"));
	}
}
