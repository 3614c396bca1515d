package eu.pelravex.mobilebanking.ui.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

import app.status.CardType;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import eu.pelravex.base.system.eWindowManager;
import testsupport.Authorization;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/**
 * What a card's menu opens, with the bundle the menu passes: its history (window 30) and a
 * transaction's details, its limits (16), blocking it (-103), repaying a credit card (31), the
 * transfers from a credit card (20, 19), the amounts held (104) and the payments refused (105) with
 * their details (-106, -107); and
 * activating a new card from the list (14).
 */
@RunWith(RobolectricTestRunner.class)
public class CardActionsTest {
	/**
	 * The debit card is 4169 **** **** 2741, the credit card 5213 **** **** 8830.
	 */
	static final String DEBIT = "C5001";
	static final String CREDIT = "C5002";

	@Before
	public void startBank() {
		TestBank.start();
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	/** The form that an entry of the credit card list's row menu opens. */
	private static Activity fromCreditCardMenu(String entry) {
		Activity cards = Screens.open(eWindowManager.newBuilder(28));
		// The row menu is only opened once the list holds the credit card.
		rows(cards, "Mastercard Gold");
		Screens.contextMenu(Screens.list(cards), 0, entry);
		return Screens.startNext();
	}

	/**
	 * Waits until the rows contain the given text, then returns all rows joined by newlines.
	 */
	private static String rows(Activity activity, String first) {
		Screens.waitFor(first, () -> Screens.list(activity) != null && Screens.list(activity).getAdapter() != null
				&& String.join("\n", Screens.rows(Screens.list(activity))).contains(first));
		return String.join("\n", Screens.rows(Screens.list(activity)));
	}

	/**
	 * Depth-first search for the first Button with exactly this text; returns null when there is
	 * none.
	 */
	private static Button button(View view, String text) {
		if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
			return (Button) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				Button found = button(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Collects EditTexts in depth-first order, so index 0 is the first field in the layout.
	 */
	private static void edits(View view, List<EditText> out) {
		if (view instanceof EditText) {
			out.add((EditText) view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				edits(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	/** Clicks the button and answers the dialog that follows, which it closes. */
	private static String press(Activity activity, String text) {
		button(activity.getWindow().getDecorView(), text).performClick();
		AlertDialog dialog = Screens.dialog();
		String message = Screens.message(dialog);
		dialog.dismiss();
		return message;
	}

	@Test
	public void creditCardHistoryAndTransaction() {
		SignIn.jonas();
		Screens.open(eWindowManager.newBuilder(28));
		Activity history = Screens.launch(eWindowManager.newBuilder(30).withObject("PARAMETR", CREDIT).withObject("CARD_TYPE", CardType.CREDIT_CARD));
		rows(history, "Restaurant LOKYS");
		assertEquals("Airline tickets | Airline tickets | -337.40 | EUR", Screens.rows(Screens.list(history)).get(1));
		Screens.tapItem(Screens.list(history), 1);
		// The details list is read once it shows its Amount row.
		String details = rows(Screens.startNext(), "Amount");
		assertTrue(details, details.contains("Amount | -337.40 EUR"));
	}

	/** A debit card's history is the card payments of its account. */
	@Test
	public void debitCardHistory() {
		SignIn.jonas();
		Screens.launch(eWindowManager.newBuilder(14));
		Activity history = Screens.launch(eWindowManager.newBuilder(30).withString("PARAMETR", DEBIT).withObject("CARD_TYPE", CardType.DEBIT_CARD));
		String rows = rows(history, "Groceries");
		assertTrue(rows, rows.contains("Card payment cafe | Card payment KAVINE | -12.00 | EUR"));
		// Only the account's 4 card payments, not its other bookings.
		assertEquals(4, Screens.list(history).getAdapter().getCount());
	}

	@Test
	public void limitsChanged() {
		SignIn.jonas();
		Activity limits = Screens.launch(eWindowManager.newBuilder(16).withObject("PARAMETR", CREDIT));
		Screens.waitFor("the limits", () -> Screens.withText(limits, "Cash a day") != null);
		List<EditText> fields = new ArrayList<EditText>();
		edits(limits.getWindow().getDecorView(), fields);
		// The first field is the cash-a-day limit.
		fields.get(0).setText("1500");
		assertEquals("The limits of the card 5213 **** **** 8830 are changed.", press(limits, "Change limits"));

		Activity again = Screens.launch(eWindowManager.newBuilder(16).withObject("PARAMETR", CREDIT));
		// The new limit is read back by a fresh window, so it must have been stored, not just
		// shown.
		Screens.waitFor("the new limit", () -> Screens.withText(again, "1500.00") != null);
	}

	/** The debit card's details open its limits from their menu (Limits), as the list's row menu does. */
	@Test
	public void debitCardLimitsFromItsDetails() {
		SignIn.jonas();
		Activity cards = Screens.start(Screens.mainMenuEntry("Debit cards"));
		rows(cards, "Visa Debit");
		Screens.tapItem(Screens.list(cards), 0);
		Activity details = Screens.startNext();
		rows(details, "Number");
		// the details' menu as their window builds it: its fragment adds the entries
		Menu menu = new RoboMenu(details);
		details.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		// If no entry is titled Limits, nothing is selected and no limits window starts.
		for (int i = 0; i < menu.size(); i++) {
			if (menu.getItem(i).getTitle().toString().equals("Limits")) {
				details.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.getItem(i));
			}
		}
		Activity limits = Screens.startNext();
		Screens.waitFor("the limits", () -> Screens.withText(limits, "Cash a day") != null);
		List<EditText> fields = new ArrayList<EditText>();
		edits(limits.getWindow().getDecorView(), fields);
		fields.get(0).setText("1500");
		assertEquals("The limits of the card 4169 **** **** 2741 are changed.", press(limits, "Change limits"));
	}

	/** The form refuses a limit above the most the bank allows, and one left as it was. */
	@Test
	public void limitAboveTheMostOrUnchangedRefused() {
		SignIn.jonas();
		Activity limits = Screens.launch(eWindowManager.newBuilder(16).withObject("PARAMETR", CREDIT));
		Screens.waitFor("the limits", () -> Screens.withText(limits, "Cash a day") != null);
		// Sending the limits unchanged is refused before any limit is checked against the most the
		// bank allows.
		assertEquals("No limit was changed.", press(limits, "Change limits"));
		List<EditText> fields = new ArrayList<EditText>();
		edits(limits.getWindow().getDecorView(), fields);
		fields.get(0).setText("6000");
		// 6000 is above the most the bank allows, 5000.
		assertEquals("Cash a day must not be greater than 5000.0.", press(limits, "Change limits"));
	}

	/** A lost card is blocked; it cannot be blocked twice. */
	@Test
	public void blockCard() {
		SignIn.jonas();
		Activity form = Screens.launch(eWindowManager.newBuilder(-103).withObject("PARAMETR", DEBIT).withObject("CARD_TYPE", CardType.DEBIT_CARD));
		Screens.waitFor("the form", () -> button(form.getWindow().getDecorView(), "Block card") != null);
		assertEquals("The card 4169 **** **** 2741 is blocked as lost. Please order a new card at the bank.", press(form, "Block card"));
		// Blocking the same card again is refused.
		assertEquals("The card 4169 **** **** 2741 is already blocked.", press(form, "Block card"));
	}

	/** The credit card list's row menu blocks the card: "Block card" opens the block form (-103). */
	@Test
	public void blockCreditCardFromTheList() {
		SignIn.jonas();
		Activity form = fromCreditCardMenu("Block card");
		Screens.waitFor("the form", () -> button(form.getWindow().getDecorView(), "Block card") != null);
		assertEquals("The card 5213 **** **** 8830 is blocked as lost. Please order a new card at the bank.", press(form, "Block card"));
	}

	/** The minimum repayment proposed is paid from the account; the card owes nothing more. */
	@Test
	public void repayCreditCard() {
		SignIn.jonas();
		Activity form = Screens.launch(eWindowManager.newBuilder(31).withString("PARAMETR", CREDIT));
		Screens.waitFor("the form", () -> Screens.withText(form, "Minimum repayment (420.50)") != null);
		// Paying the minimum of 420.50 leaves the card owing 0.00.
		assertEquals("The card 5213 **** **** 8830 is repaid 420.50 EUR; it owes 0.00 EUR.", press(form, "Repay"));
		// With nothing owed, any repayment is above what the card owes and is refused.
		assertEquals("The card owes 0.00 EUR; repay that much at most.", press(form, "Repay"));
	}

	/** The credit card's own transfer (window 20 with the card) draws on its credit line into an account. */
	@Test
	public void ownTransferFromCreditCard() {
		SignIn.jonas();
		Activity form = fromCreditCardMenu("Own transfer");
		Screens.waitFor("the form", () -> Screens.withText(form, "From card") != null && Screens.spinner(form).getCount() > 0);
		Screens.choose(Screens.spinner(form), "Savings");
		Screens.fields(form).get(0).setText("From the card");
		Screens.fields(form).get(1).setText("100");
		assertEquals("The transfer has been carried out.", press(form, "Send"));
		// The savings account had 10000.00; the 100 drawn on the card's credit line makes
		// 10100.00.
		assertEquals("10100.00", Screens.balances().get("SAV01"));
	}

	/** The credit card's domestic transfer (window 19 with the card) pays from the account the card is repaid from. */
	@Test
	public void domesticTransferFromCreditCard() {
		SignIn.jonas();
		Activity form = fromCreditCardMenu("Domestic transfer");
		// The paying account shows its available amount: 2450.75 + 500.00 overdraft = 2950.75.
		Screens.waitFor("the form", () -> Screens.withText(form, "Everyday account 0011 (2950.75 EUR)") != null);
		List<EditText> fields = Screens.fields(form);
		fields.get(0).setText("LT447300000000300013");
		fields.get(1).setText("Dinner");
		fields.get(2).setText("Ruta Kazlauske");
		fields.get(3).setText("25.50");
		button(form.getWindow().getDecorView(), "Send").performClick();
		// A domestic payment must pass the summary window with a right code before it is sent.
		Authorization.confirm(Screens.startNext(), SignIn.JONAS);
		assertEquals("The payment has been sent.", Screens.message(Screens.dialog()));
	}

	@Test
	public void heldAndRefusedPayments() {
		SignIn.jonas();
		Screens.open(eWindowManager.newBuilder(28));
		Activity held = Screens.launch(eWindowManager.newBuilder(104).withObject("PARAMETR", CREDIT).withObject("CARD_TYPE", CardType.CREDIT_CARD));
		assertTrue(rows(held, "Fuel station ORLEN").endsWith("| Card payment Fuel station ORLEN | 45.60 | EUR"));
		Screens.tapItem(Screens.list(held), 0);
		String details = rows(Screens.startNext(), "Amount");
		assertTrue(details, details.contains("Amount | 45.60 EUR\nType | Fuel station ORLEN\nRecipient | Fuel station ORLEN"));

		Activity refused = Screens.launch(eWindowManager.newBuilder(105).withObject("PARAMETR", CREDIT));
		assertTrue(rows(refused, "Online shop ELECTRO").endsWith("| Over the credit limit | 2800.00 | EUR"));
		Screens.tapItem(Screens.list(refused), 0);
		details = rows(Screens.startNext(), "Amount");
		assertTrue(details, details.contains("Recipient | ELECTRO.LT\nDetails | Over the credit limit"));
	}

	/** The credit card's details open the amounts held on it from their menu (Blocked transactions). */
	@Test
	public void heldPaymentsFromCreditCardDetails() {
		SignIn.jonas();
		Activity cards = Screens.open(eWindowManager.newBuilder(28));
		rows(cards, "Mastercard Gold");
		Screens.tapItem(Screens.list(cards), 0);
		SherlockFragmentActivity details = Screens.startNext();
		rows(details, "Owed");
		// The details window is a SherlockFragmentActivity, so its menu is built with
		// ActionBarSherlock's MenuBuilder.
		MenuBuilder menu = new MenuBuilder(details);
		details.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		for (int i = 0; i < menu.size(); i++) {
			if (menu.getItem(i).getTitle().toString().equals("Blocked transactions")) {
				details.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.getItem(i));
			}
		}
		assertTrue(rows(Screens.startNext(), "Fuel station ORLEN").endsWith("| Card payment Fuel station ORLEN | 45.60 | EUR"));
	}

	/** ruta's new debit card shows the activation button, which activates it. */
	@Test
	public void activateNewCard() {
		SignIn.as(SignIn.RUTA, SignIn.RUTA_PASSWORD);
		Activity cards = Screens.launch(eWindowManager.newBuilder(14));
		// A new card's row ends in its Activate button.
		assertEquals(Arrays.asList("Visa Debit 4169 **** **** 5512 | Activate"), Arrays.asList(rows(cards, "Activate")));
		Screens.withText(cards, "Activate").performClick();
		assertEquals("The card 4169 **** **** 5512 is active.", Screens.message(Screens.dialog()));
		Activity again = Screens.launch(eWindowManager.newBuilder(14));
		// Once active, the row has no Activate button.
		assertEquals("Visa Debit 4169 **** **** 5512", rows(again, "Visa Debit"));
	}
}
