package app.zennelio;

import static org.junit.Assert.assertEquals;

import java.util.List;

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

/** The securities history of the active brokerage account (window 231, package "BF"). */
@RunWith(RobolectricTestRunner.class)
public class ZenneLioActivityTest {
	@Before
	public void signIn() {
		TestBank.start();
		SignIn.jonas();
		// Package IA is loaded before the window opens, so it has an active brokerage account to
		// show.
		SignIn.load("IA");
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	@Test
	public void showsTheHistory() {
		Activity window = Screens.launch(eWindowManager.newBuilder(231));
		Screens.waitFor("the history", () -> Screens.list(window) != null && Screens.list(window).getAdapter() != null
				&& Screens.list(window).getAdapter().getCount() > 0);
		List<String> rows = Screens.rows(Screens.list(window));
		// each operation under its day, newest first, with the units held after it
		assertEquals(4, rows.size());
		assertEquals("Sale | APG1L Apranga | Balance: 50 | -150", rows.get(1));
		// Worked numbers: a purchase of 200 leaves 200 held, then a sale of 150 leaves 200 - 150 =
		// 50.
		assertEquals("Purchase | APG1L Apranga | Balance: 200 | 200", rows.get(3));

		// a tap opens the operation's details
		List<String> details = details(window, 1, 5);
		assertEquals("Units held after it | 50", details.get(4));
	}

	/** Taps the row of the list and returns the rows of the details it opens, once it shows as many. */
	private static List<String> details(Activity list, int row, int rows) {
		Screens.tapItem(Screens.list(list), row);
		Activity details = Screens.startNext();
		// Waits for the exact count, so a list still filling is never read.
		Screens.waitFor(rows + " rows", () -> Screens.list(details) != null && Screens.list(details).getAdapter() != null
				&& Screens.list(details).getAdapter().getCount() == rows);
		return Screens.rows(Screens.list(details));
	}
}
