package eu.pelravex.mobilebanking.ui.forex.pairrates;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import app.resources.ViewIds;
import eu.pelravex.base.system.eWindowManager;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/** The pair rates (window -122) show the bank's quotes of the pairs the customer watches. */
@RunWith(RobolectricTestRunner.class)
public class ForexPairRatesTest {
	@Before
	public void startBank() {
		TestBank.start();
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	@Test
	public void showsTheBanksQuotesOfTheWatchedPairs() {
		SignIn.jonas();
		eForexPairRatesList_v2 rates = Screens.launch(eWindowManager.newBuilder(-122));
		Screens.waitFor("the quotes", () -> !pairs(rates).isEmpty());
		// Pairs are listed in the order the customer watches them.
		assertEquals("[EUR/USD, EUR/GBP, EUR/CHF, EUR/PLN]", pairs(rates).toString());
		RateRowView usd = row(rates, "EUR/USD");
		// The bank's USD mid rate 1.0850, less and plus its spread of 1.5 %.
		assertEquals("1.0687", usd.views.sellValue.getText().toString());
		// 1.0850 × 1.015 = 1.101275, shown as 1.1013; 1.0850 × 0.985 = 1.068725, shown as 1.0687.
		assertEquals("1.1013", usd.views.buyValue.getText().toString());
	}

	@Test
	public void choosingOtherPairsChangesTheRatesShown() {
		SignIn.jonas();
		eForexPairRatesList_v2 rates = Screens.launch(eWindowManager.newBuilder(-122));
		// Menu item 1001 opens the choice of pairs.
		rates.onOptionsItemSelected(new RoboMenuItem(1001));
		AlertDialog choice = Screens.dialog();
		ListView pairs = choice.getListView();
		assertEquals(5, pairs.getCount());
		// Five pairs are offered and four are watched: unticking EUR/USD (0) and ticking EUR/SEK
		// (4) leaves the four awaited below.
		pairs.performItemClick(pairs.getChildAt(0), 0, 0);
		pairs.performItemClick(pairs.getChildAt(4), 4, 4);
		choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screens.waitFor("the chosen pairs", () -> pairs(rates).toString().equals("[EUR/GBP, EUR/CHF, EUR/PLN, EUR/SEK]"));
	}

	@Test
	public void moreThanFourPairsCannotBeChosen() {
		SignIn.jonas();
		eForexPairRatesList_v2 rates = Screens.launch(eWindowManager.newBuilder(-122));
		rates.onOptionsItemSelected(new RoboMenuItem(1001));
		AlertDialog choice = Screens.dialog();
		ListView pairs = choice.getListView();
		// Four pairs are already ticked, so a fifth disables OK.
		pairs.performItemClick(pairs.getChildAt(4), 4, 4);
		assertEquals(false, choice.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
	}

	/** The row of the pair, once the window shows the bank's quotes (they come after it opens). */
	static RateRowView row(eForexPairRatesList_v2 rates, String pair) {
		// Waits for the quotes, then throws AssertionError if no row shows the pair.
		Screens.waitFor("the rates of " + pair, () -> pairs(rates).contains(pair));
		ViewGroup view = (ViewGroup) rates.findViewById(ViewIds.mobilebanking_forex_pairates_view);
		for (int i = 0; i < view.getChildCount(); i++) {
			// Every child is taken to be a RateRowView; any other view would fail the cast.
			if (((RateRowView) view.getChildAt(i)).getPairName().equals(pair)) {
				return (RateRowView) view.getChildAt(i);
			}
		}
		throw new AssertionError("no rates of " + pair);
	}

	/**
	 * The pair names in the order shown; the list is empty until the quotes arrive.
	 */
	private static List<String> pairs(eForexPairRatesList_v2 rates) {
		ViewGroup view = (ViewGroup) rates.findViewById(ViewIds.mobilebanking_forex_pairates_view);
		List<String> pairs = new ArrayList<String>();
		for (int i = 0; i < view.getChildCount(); i++) {
			pairs.add(((RateRowView) view.getChildAt(i)).getPairName());
		}
		return pairs;
	}
}
