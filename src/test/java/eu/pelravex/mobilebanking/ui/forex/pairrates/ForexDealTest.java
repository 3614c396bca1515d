package eu.pelravex.mobilebanking.ui.forex.pairrates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.mobilebanking.ui.forex.ForexTransactionForm;
import eu.pelravex.mobilebanking.ui.forex.ForexTransactionPresenter;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/**
 * A forex deal (window -121), opened from a pair's rates: the bank quotes the deal, and once the
 * customer confirms it in time the money moves between the customer's currency accounts at the
 * quoted rate.
 */
@RunWith(RobolectricTestRunner.class)
public class ForexDealTest {
	@Before
	public void startBank() {
		TestBank.start();
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	@Test
	public void buyingEurosAtTheQuotedRateMovesMoneyBetweenTheCurrencyAccounts() {
		SignIn.jonas();
		// Buying 100 EUR at the buy rate of 1.1013 costs 110.13 USD.
		Activity deal = openDeal(false, "100.00");
		send(deal);

		AlertDialog done = Screens.dialog();
		assertEquals("Deal FX1001 done: bought 100.00 EUR for 110.13 USD at 1.1013.", Screens.message(done));
		done.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		Screens.waitFor("the deal window to close", deal::isFinishing);
		Map<String, String> balances = Screens.balances();
		// CUR01 gains the 100 EUR: 2450.75 + 100 = 2550.75. CUR02 pays the USD: 1089.87 + 110.13 =
		// 1200.00 before the deal.
		assertEquals("2550.75", balances.get("CUR01"));
		assertEquals("1089.87", balances.get("CUR02"));
	}

	@Test
	public void anAmountBelowTheLeastIsRefusedBeforeItIsSent() {
		SignIn.jonas();
		Activity deal = openDeal(false, "0.50");
		send(deal);

		// The countdown still runs, so the amount was refused in the form and no deal was sent.
		assertTrue(Screens.message(Screens.dialog()).contains("is too small"));
		assertTrue("the quote still runs", presenter(deal).countdownRunning);
	}

	@Test
	public void theBankRefusesToSellMoreThanTheAccountHolds() {
		SignIn.jonas();
		// Selling 5000 EUR is more than the 2950.75 available; after the refusal the window closes
		// and CUR01 is unchanged.
		Activity deal = openDeal(true, "5000.00");
		send(deal);

		AlertDialog refused = Screens.dialog();
		assertEquals("Insufficient funds: 2950.75 EUR available.", Screens.message(refused));
		refused.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		Screens.waitFor("the deal window to close", deal::isFinishing);
		assertEquals("2450.75", Screens.balances().get("CUR01"));
	}

	@Test
	public void anotherAmountOfEurosIsCountedAtTheBuyRate() {
		SignIn.jonas();
		List<EditText> amounts = Screens.fields(openDeal(false, "100.00"));
		amounts.get(0).requestFocus();
		amounts.get(0).setText("200.00");
		// The USD field follows the euro field at the buy rate: 200.00 × 1.1013 = 220.26.
		assertEquals("220.26", amounts.get(1).getText().toString());
	}

	/** Types the amount of euros in the EUR/USD row, taps its sell or buy rate and waits for the bank's quote. */
	private static Activity openDeal(boolean sell, String euros) {
		// Each deal opens a fresh pair-rates window and types the euros into the EUR/USD row
		// before the tap.
		RateRowView row = ForexPairRatesTest.row(Screens.launch(eWindowManager.newBuilder(-122)), "EUR/USD");
		row.views.amountEdit.setText(euros);
		(sell ? row.views.sellLayout : row.views.buyLayout).performClick();
		Activity deal = Screens.startNext();
		// The countdown starts only once the bank's quote has come.
		Screens.waitFor("the bank's quote", () -> presenter(deal).countdownRunning);
		return deal;
	}

	private static ForexTransactionPresenter presenter(Activity deal) {
		return ((ForexTransactionForm) Screens.fragment(deal)).getTransactionController();
	}

	private static void send(Activity deal) {
		Screens.withText(deal, "Send").performClick();
	}
}
