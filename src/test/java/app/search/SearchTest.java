package app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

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
 * The search (window 189, the bank's form "EMB_Search"): the text typed is searched for in the
 * bookings, whose matches the results (window -1501, package "SR") list.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
	private Activity form;

	@Before
	public void openSearch() {
		TestBank.start();
		SignIn.jonas();
		// Opened in setup, so both tests start on the same shown form.
		form = Screens.open(eWindowManager.newBuilder(189).withString("PARAMETR", "EMB_Search"));
		Screens.waitFor("the search form", () -> Screens.withText(form, "Search") != null);
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	@Test
	public void resultsListTheBookingsFound() {
		// The first shown EditText in the window is taken as the text to search for.
		field(form.getWindow().getDecorView()).setText("savings");
		Screens.withText(form, "Search").performClick();

		// The intent is checked for window -1501 before its activity is started.
		Intent opened = Screens.nextStarted();
		assertEquals("-1501", Screens.window(opened).getId());
		Activity results = Screens.start(opened);
		Screens.waitFor("the results", () -> Screens.list(results) != null && Screens.list(results).getAdapter().getCount() == 2);
		List<String> rows = Screens.rows(Screens.list(results));
		assertTrue(rows.toString(), rows.get(0).startsWith("Transfer to savings | "));
		// The row ends with a minus sign on the debit.
		assertTrue(rows.toString(), rows.get(0).endsWith(" -735.00 EUR"));
		// The space before 735.00 keeps "-735.00 EUR" from matching, so this row is the credit.
		assertTrue(rows.toString(), rows.get(1).endsWith(" 735.00 EUR"));
	}

	/** The form asks for a text before it searches. */
	@Test
	public void emptyTextRefused() {
		// Nothing is typed, so the bank's form refuses the search.
		Screens.withText(form, "Search").performClick();
		AlertDialog refused = Screens.dialog();
		assertEquals("Please fill in \"Text\".", Screens.message(refused));
	}

	/**
	 * Searches depth-first and returns the first EditText that is shown. Hidden fields are
	 * skipped, and it returns null if there is none.
	 */
	private static EditText field(View view) {
		if (view instanceof EditText && view.isShown()) {
			return (EditText) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				EditText found = field(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
