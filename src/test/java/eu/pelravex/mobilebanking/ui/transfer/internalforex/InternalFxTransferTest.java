/*
 * Robolectric tests drive the exchange between own accounts against a test bank, signing in as the
 * same customer before each test. openForm goes through the transfers menu and the consent screen,
 * then waits until the source accounts are loaded. fill chooses both accounts and types the
 * amount. refusal presses "Get rate", reads the error dialog's text, dismisses it and returns the
 * text. The booking test reads the credited amount from the summary and uses it to predict the
 * dollar account's balance.
 */
package eu.pelravex.mobilebanking.ui.transfer.internalforex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.util.AmountFormatter;
import eu.pelravex.base.system.eWindowManager;
import testsupport.Authorization;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/**
 * A currency exchange between own accounts (window 203 from the transfers menu): "Get rate" sends
 * it, the summary window quotes the rate and both amounts, and once confirmed the money has been
 * exchanged.
 */
@RunWith(RobolectricTestRunner.class)
public class InternalFxTransferTest {
	static final String EVERYDAY = "LT117300000000100011";
	static final String DOLLARS = "LT857300000000100037";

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
	public void exchangeIsQuotedConfirmedAndBooked() {
		eInternalFXTransferForm form = openForm();
		fill(form, "Everyday", "USD", "100");
		Screens.withText(form, "Get rate").performClick();

		Activity summary = Screens.startNext();
		Map<String, String> rows = Authorization.rows(summary);
		assertEquals("100.00 EUR", rows.get("Charged"));
		assertTrue(rows.get("Rate"), rows.get("Rate").startsWith("1 EUR = "));
		// The credited amount depends on the quoted rate, so it is parsed from the summary rather
		// than fixed in the test.
		double credited = AmountFormatter.parse(rows.get("Credited").replace(" USD", ""));
		Authorization.ok(summary);
		AlertDialog done = Screens.dialog();
		assertEquals("The currency exchange has been carried out.", Screens.message(done));
		done.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		// Settling lets the dismissal run before the test checks that the summary is finishing.
		Screens.settle();
		assertTrue(summary.isFinishing());

		Map<String, String> balances = Screens.balances();
		assertEquals("2350.75", balances.get("CUR01"));
		// The expected balance is 1200.00 plus the credited amount, formatted in ROOT locale so
		// the decimal separator is always a dot; for example, 108.37 credited gives "1308.37".
		assertEquals(String.format(java.util.Locale.ROOT, "%.2f", 1200.00 + credited), balances.get("CUR02"));
	}

	@Test
	public void wrongInputIsRefused() {
		eInternalFXTransferForm form = openForm();
		fill(form, "Everyday", "USD", "");
		assertEquals("Please fill in \"Amount\".", refusal(form));

		// An account in the currency of the one charged is not offered to be credited.
		Screens.choose(form.sourceAccount.getSpinner(), "Everyday");
		// Once Everyday is chosen, the credited spinner holds a single entry, the USD account.
		assertEquals(1, form.creditedAccount.getSpinnerAdapter().getCount());
		assertTrue(String.valueOf(form.creditedAccount.getSpinner().getItemAtPosition(0)).startsWith("USD account"));

		fill(form, "Everyday", "USD", "3000");
		// 3000 exceeds the 2950.75 EUR available, so the amount is refused before any rate is
		// quoted.
		assertEquals("Insufficient funds: 2950.75 EUR available.", refusal(form));
	}

	/** Offline, the bank cannot be asked for the customer's consent: the app says so. */
	@Test
	public void offlineTheExchangeSaysThereIsNoConnection() {
		Activity menu = Screens.open(eWindowManager.newBuilder(178));
		// Removing the mobile network before tapping the menu item makes the consent step fail
		// with the no-connection message.
		Shadows.shadowOf((ConnectivityManager) menu.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		Screens.tapItem(Screens.list(menu), Screens.rows(Screens.list(menu)).indexOf("Currency exchange"));
		assertEquals("There is no internet connection.", Screens.message(Screens.dialog()));
	}

	static eInternalFXTransferForm openForm() {
		Activity menu = Screens.open(eWindowManager.newBuilder(178));
		Screens.tapItem(Screens.list(menu), Screens.rows(Screens.list(menu)).indexOf("Currency exchange"));
		// The bank asks the customer to consent first; confirmed, the exchange form opens.
		Activity consent = Screens.startNext();
		assertEquals("EUR, USD", Authorization.rows(consent).get("Currencies"));
		Authorization.ok(consent);
		eInternalFXTransferForm form = Screens.startNext();
		// The source spinner fills after the form opens, so the form is returned only once it has
		// entries.
		Screens.waitFor("the accounts", () -> form.sourceAccount.getSpinnerAdapter().getCount() > 0);
		return form;
	}

	static void fill(eInternalFXTransferForm form, String from, String to, String amount) {
		Screens.choose(form.sourceAccount.getSpinner(), from);
		Screens.choose(form.creditedAccount.getSpinner(), to);
		form.amountItem.getEditText().setText(amount);
	}

	static String refusal(eInternalFXTransferForm form) {
		Screens.withText(form, "Get rate").performClick();
		AlertDialog error = Screens.dialog();
		String message = Screens.message(error);
		error.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		// Settling after closing the error leaves the form ready for the next fill and refusal.
		Screens.settle();
		return message;
	}
}
