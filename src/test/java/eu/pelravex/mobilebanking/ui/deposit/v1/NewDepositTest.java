package eu.pelravex.mobilebanking.ui.deposit.v1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import eu.pelravex.base.system.eWindowManager;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/**
 * Opening a term deposit: from the deposits window's menu (window 40, the form in a fragment) and
 * from window 39 (the same form as an activity), whose offer list hands the chosen offer back. The
 * money leaves the chosen account and the new deposit joins the list; the form refuses an amount
 * outside the offer's bands, the bank one the account cannot cover, the offer list an offer in
 * another currency than the account's.
 */
@RunWith(RobolectricTestRunner.class)
public class NewDepositTest {
	/**
	 * View ids of the form's account spinner, amount field and offer spinner, as fill() and the
	 * tests look them up.
	 */
	private static final int ACCOUNT = 1003;
	private static final int AMOUNT = 1004;
	private static final int KIND = 1006;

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
	public void newDepositMovesTheMoneyAndJoinsTheList() {
		Activity deposits = Screens.launch(eWindowManager.newBuilder(37));
		ListView list = Screens.list(deposits);
		// The customer starts with one deposit, so the new one becomes the second row.
		Screens.waitFor("the deposits", () -> list.getAdapter().getCount() == 1);
		Screens.optionsMenu(deposits, "New deposit");
		Activity form = Screens.startNext();
		fill(form, "6-month term deposit", "1000");
		Screens.withText(form, "Open deposit").performClick();

		AlertDialog answer = Screens.dialog();
		// The end date comes from today's date, so the expected text follows the day the test
		// runs.
		assertEquals("Deposit D7002 opened: 1000.00 EUR at 3.40% until " + inMonths(6) + ".", Screens.message(answer));
		answer.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		// 2450.75 before, less the 1000 deposited, leaves 1450.75.
		assertEquals(1450.75, everydayBalance(), 0.001);

		form.onBackPressed();
		// The list is refreshed before the new deposit is counted.
		Screens.optionsMenu(deposits, "Refresh");
		Screens.waitFor("the new deposit in the list", () -> list.getAdapter().getCount() == 2);
		assertEquals("6-month term deposit (EUR) | Balance: 1000.00 Interest: 3.40", Screens.rows(list).get(1));
	}

	@Test
	public void theFormOfWindow39OpensADeposit() {
		Activity form = Screens.launch(eWindowManager.newBuilder(39).withString("PARAMETR", ""));
		fill(form, "12-month term deposit", "2000");
		Screens.withText(form, "Open deposit").performClick();
		assertEquals("Deposit D7002 opened: 2000.00 EUR at 3.10% until " + inMonths(12) + ".", Screens.message(Screens.dialog()));
		// 2450.75 less 2000 leaves 450.75.
		assertEquals(450.75, everydayBalance(), 0.001);
	}

	@Test
	public void anAmountOutsideTheOffersBandsIsRefused() {
		Activity form = Screens.open(eWindowManager.newBuilder(40).withString("PARAMETR", ""));
		// 100 is below the 12-month offer's minimum of 500.00, so nothing is debited and the
		// balance stays 2450.75.
		fill(form, "12-month term deposit", "100");
		Screens.withText(form, "Open deposit").performClick();
		assertEquals("The amount must be at least 500.00.", Screens.message(Screens.dialog()));
		assertEquals(2450.75, everydayBalance(), 0.001);
	}

	@Test
	public void theBankRefusesWhatTheAccountCannotCover() {
		Activity form = Screens.open(eWindowManager.newBuilder(40).withString("PARAMETR", ""));
		fill(form, "6-month term deposit", "20000");
		Screens.withText(form, "Open deposit").performClick();
		// 20000 is more than the 2950.75 the bank reports as available, and the balance stays
		// unchanged.
		assertEquals("Insufficient funds: 2950.75 EUR available.", Screens.message(Screens.dialog()));
		assertEquals(2450.75, everydayBalance(), 0.001);
	}

	@Test
	public void anOfferChosenFromTheOfferListComesBackToTheForm() {
		Activity form = Screens.launch(eWindowManager.newBuilder(39).withString("PARAMETR", ""));
		Spinner kinds = form.findViewById(KIND);
		Screens.waitFor("the offers", () -> kinds.getCount() > 0);
		assertEquals("6-month term deposit", kinds.getSelectedItem().toString());

		Screens.optionsMenu(form, "Choose offer");
		Intent opened = Screens.nextStarted();
		Activity offers = Screens.start(opened);
		ListView list = Screens.list(offers);
		Screens.waitFor("the offer list", () -> list.getAdapter().getCount() == 4);
		// Row 2 is the 12-month EUR offer, the one the form should get back.
		assertEquals("Deposit 12 months, Fixed rate | Min 500.00 EUR | Rate 3.10% a year | Max 250000.00 EUR", Screens.rows(list).get(2));
		Screens.tapItem(list, 2);
		// The offer list's result does not reach the form by itself here, so it is handed over to
		// the form.
		Shadows.shadowOf(form).receiveResult(opened, Shadows.shadowOf(offers).getResultCode(), Shadows.shadowOf(offers).getResultIntent());
		assertEquals("12-month term deposit", kinds.getSelectedItem().toString());
	}

	@Test
	public void anOfferInAnotherCurrencyCannotBeChosen() {
		Activity form = Screens.launch(eWindowManager.newBuilder(39).withString("PARAMETR", ""));
		Spinner kinds = form.findViewById(KIND);
		Screens.waitFor("the offers", () -> kinds.getCount() > 0);
		Screens.optionsMenu(form, "Choose offer");
		Activity offers = Screens.startNext();
		ListView list = Screens.list(offers);
		Screens.waitFor("the offer list", () -> list.getAdapter().getCount() == 4);
		// Row 3 is the USD offer and the account is in EUR: a dialog refuses it and the list stays
		// open.
		Screens.tapItem(list, 3);
		assertEquals("The offer USD cannot be chosen.\nChoose an offer in EUR.", Screens.message(Screens.dialog()));
		assertFalse(offers.isFinishing());
	}

	/** Chooses the everyday account and the offer, and types the amount. */
	private static void fill(Activity form, String offer, String amount) {
		Spinner accounts = form.findViewById(ACCOUNT);
		// The spinner must be shown and filled before a selection sticks.
		Screens.waitFor("the accounts", () -> accounts.isShown() && accounts.getCount() > 0);
		accounts.setSelection(0);
		Spinner kinds = form.findViewById(KIND);
		Screens.waitFor("the offers", () -> kinds.getCount() > 0);
		// There is no break, so the last matching offer wins; if none matches, the spinner keeps
		// its current selection.
		for (int i = 0; i < kinds.getCount(); i++) {
			if (kinds.getItemAtPosition(i).toString().equals(offer)) {
				kinds.setSelection(i);
			}
		}
		// The amount is typed only after the selections settle.
		Screens.settle();
		((EditText) form.findViewById(AMOUNT)).setText(amount);
	}

	private static double everydayBalance() {
		// CUR01 is the everyday account's key among the balances. It is parsed as a double and
		// compared with a tolerance of 0.001.
		return Double.parseDouble(Screens.balances().get("CUR01"));
	}

	/**
	 * Today plus the months, as yyyy-MM-dd. Calendar.add keeps the day within the new month, so 31
	 * August plus 6 months gives the end of February.
	 */
	private static String inMonths(int months) {
		java.util.Calendar end = java.util.Calendar.getInstance();
		end.add(java.util.Calendar.MONTH, months);
		return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.UK).format(end.getTime());
	}
}
