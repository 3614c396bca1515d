package search;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import android.app.Activity;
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
 * The search of the app's windows: the form (window 264, the bank's "EMB_App_Search") sends the
 * text ("RS"), the results (window 265) list the windows found, and a result opens its window.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchResultsTest {
	private Activity form;

	@Before
	public void openSearch() {
		TestBank.start();
		SignIn.jonas();
		form = Screens.open(eWindowManager.newBuilder(264).withString("PARAMETR", "EMB_App_Search"));
		// The form is ready once its Find button shows.
		Screens.waitFor("the search form", () -> Screens.withText(form, "Find") != null);
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	private Activity find(String text) {
		// field() skips EditTexts that are not shown, so the text goes into the visible search
		// field.
		field(form.getWindow().getDecorView()).setText(text);
		Screens.withText(form, "Find").performClick();
		Intent opened = Screens.nextStarted();
		// Checks that the results window is the one asked for before it is started.
		assertEquals("265", Screens.window(opened).getId());
		return Screens.start(opened);
	}

	@Test
	public void resultOpensItsWindow() {
		Activity results = find("rates");
		Screens.waitFor("the results", () -> Screens.list(results) != null && Screens.list(results).getAdapter().getCount() == 2);
		assertEquals(Arrays.asList("Exchange rates | The bank's rates of the currencies",
				"Cash exchange rates | The rates of cash at the bank's branches"), Screens.rows(Screens.list(results)));

		Screens.tapItem(Screens.list(results), 0);
		// window 48, the exchange rates
		assertEquals(eu.pelravex.mobilebanking.ui.currency_new.eCurrencyExchangeRatesCurrentActivity.class.getName(),
				Screens.nextStarted().getComponent().getClassName());
	}

	/** Nothing found: the results say so. */
	@Test
	public void nothingFound() {
		Activity results = find("mortgage");
		Screens.waitFor("the empty text", () -> Screens.withText(results, "Nothing was found.") != null);
		// When nothing is found the list may be missing; either way it must hold no rows.
		assertEquals(0, Screens.listOrNull(results) == null ? 0 : Screens.listOrNull(results).getAdapter().getCount());
	}

	private static EditText field(View view) {
		// isShown() is false when the view or any ancestor is hidden, so hidden fields are
		// skipped.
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
