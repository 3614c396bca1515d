package statement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import android.app.Activity;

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
 * A printed statement (window 141, from an account's menu) is requested for the period in the form;
 * the bank's answer is shown. A period that ends before it starts is refused in the form.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintedStatementTest {
	private PrintedStatementFragment form;
	private Activity screen;

	@Before
	public void openForm() {
		TestBank.start();
		SignIn.jonas();
		screen = Screens.open(eWindowManager.newBuilder(141).withString("PARAMETR", "LT117300000000100011"));
		form = Screens.fragment(screen);
		// Request needs the account; the form is ready once the account field has a selected
		// value.
		Screens.waitFor("the accounts", () -> form.accountField.getSelectedItemValue() != null);
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	private static java.util.Date day(int year, int month, int day) {
		Calendar c = Calendar.getInstance();
		// clear() zeroes the time fields, so the date is midnight with no leftover milliseconds;
		// months are zero-based, so day(2026, 3, 31) sets Calendar.MARCH.
		c.clear();
		c.set(year, month - 1, day);
		return c.getTime();
	}

	@Test
	public void requestsTheStatement() {
		form.dateFromField.setDate(day(2026, 1, 1));
		form.dateToField.setDate(day(2026, 3, 31));
		Screens.withText(screen, "Request").performClick();
		assertEquals("A statement of LT117300000000100011 from 2026-01-01 to 2026-03-31 will be sent to your address.",
				Screens.message(Screens.dialog()));
	}

	@Test
	public void periodEndingBeforeItStartsRefused() {
		form.dateFromField.setDate(day(2026, 3, 31));
		form.dateToField.setDate(day(2026, 1, 1));
		Screens.withText(screen, "Request").performClick();
		String message = Screens.message(Screens.dialog());
		// The refusal names the start day, 31.
		assertTrue(message, message.contains("31"));
		Screens.settle();
		// After settling, the latest dialog is still the refusal: no request followed it.
		assertEquals(message, Screens.message(Screens.dialog()));
	}
}
