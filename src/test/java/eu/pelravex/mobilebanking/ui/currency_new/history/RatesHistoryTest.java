package eu.pelravex.mobilebanking.ui.currency_new.history;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Date;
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
		Screens.waitFor("the currencies", () -> Screens.spinner(filter).getCount() == 5);
		Screens.choose(Screens.spinner(filter), "USD");
		// the rates of today: the archive starts at the day of the bank's table
		Calendar today = Calendar.getInstance();
		form.dateFromItem.onDateSet(null, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
		Screens.withText(filter, "Apply").performClick();
		Intent list = Screens.nextStarted();
		assertEquals("-118", Screens.window(list).getId());
		Activity history = Screens.start(list);
		Screens.waitFor("the rates", () -> Screens.listOrNull(history) != null && Screens.list(history).getAdapter().getCount() == 2);
		List<String> rows = Screens.rows(Screens.list(history));
		assertEquals("Rate date | Buy | Sell | Central bank", rows.get(0));
		assertEquals(DateFormatter.format(new Date(), app.config4.DateFormatter.getDateFormat()) + " | 1.1013 | 1.0687 | 1.0850", rows.get(1));
	}
}
