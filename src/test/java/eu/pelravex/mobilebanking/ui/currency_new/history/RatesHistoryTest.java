package eu.pelravex.mobilebanking.ui.currency_new.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.List;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.DateFormatter;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/**
 * The rates history, beside the exchange rates in the main menu: its filter (window -117) takes a
 * currency and the days; Apply opens the rates of those days (window -118, package "ES").
 */
@RunWith(RobolectricTestRunner.class)
public class RatesHistoryTest {
	/**
	 * Each test starts its own test bank and signs in afresh, so no state carries over from
	 * another test.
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
	public void listsTheRatesOfTheChosenDays() {
		Intent opened = Screens.mainMenuEntry("Rates history");
		assertEquals("-117", Screens.window(opened).getId());
		Activity filter = Screens.start(opened);
		CurrencyExchangeRatesHistoryFilterForm form = Screens.fragment(filter);
		// Wait for all five currencies before choosing, or "USD" may not be in the spinner yet.
		Screens.waitFor("the currencies", () -> Screens.spinner(filter).getCount() == 5);
		Screens.choose(Screens.spinner(filter), "USD");
		// from six days ago to two days ago: the archive reaches back as far as the rate's chart
		Calendar from = Calendar.getInstance();
		from.add(Calendar.DAY_OF_MONTH, -6);
		// The view is null, and the month is zero-based as Calendar.MONTH gives it, which is what
		// a date-set callback takes.
		form.dateFromItem.onDateSet(null, from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH));
		Calendar to = Calendar.getInstance();
		to.add(Calendar.DAY_OF_MONTH, -2);
		form.dateToItem.onDateSet(null, to.get(Calendar.YEAR), to.get(Calendar.MONTH), to.get(Calendar.DAY_OF_MONTH));
		Screens.withText(filter, "Apply").performClick();
		Intent list = Screens.nextStarted();
		assertEquals("-118", Screens.window(list).getId());
		Activity history = Screens.start(list);
		// Six rows: a header plus one row for each day from six days ago to two days ago (-6 to -2
		// is five days).
		Screens.waitFor("the rates", () -> Screens.listOrNull(history) != null && Screens.list(history).getAdapter().getCount() == 6);
		// Row 1 is two days ago: its buy and sell are the mid 1.0796 plus and minus 1.5 %, so
		// 1.0958 and 1.0634.
		List<String> rows = Screens.rows(Screens.list(history));
		assertEquals("Rate date | Buy | Sell | Central bank", rows.get(0));
		// a row a day, newest first
		for (int row = 1; row <= 5; row++) {
			// Each day is formatted with the app's date format so it matches the row text; `to`
			// steps back a day for each row.
			String day = DateFormatter.format(to.getTime(), app.config4.DateFormatter.getDateFormat());
			assertTrue(rows.get(row), rows.get(row).startsWith(day + " | "));
			to.add(Calendar.DAY_OF_MONTH, -1);
		}
		// two days ago the mid rate was 1.0850 + (1.0812 - 1.0850) * sqrt(2)
		assertEquals(" | 1.0958 | 1.0634 | 1.0796", rows.get(1).substring(rows.get(1).indexOf(" | ")));
	}
}
