package app.offers;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import java.util.Arrays;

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
 * The offers for the customer (window -133): what the bank offers them; an offer's menu opens its
 * page or calls the bank about it, each after a question.
 */
@RunWith(RobolectricTestRunner.class)
public class OfferListFragmentTest {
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
	public void listsTheOffersForTheCustomer() {
		assertEquals(Arrays.asList("The 6-month term deposit pays 3.60% a year from 10000.00 EUR",
				"Move your home loan to a fixed rate of 3.90%"), Screens.rows(offers(2)));
	}

	@Test
	public void anOffersPageOpensAfterTheQuestion() {
		Screens.contextMenu(offers(2), 0, "Open page");
		AlertDialog question = Screens.dialog();
		// The page opens only after a yes to the question.
		question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Intent page = Screens.nextStarted();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		// The offer's page opens as a view of its address.
		assertEquals("https://bank.example/deposits", page.getDataString());
	}

	/**
	 * Each call opens a new offers window and waits until it lists exactly rows offers.
	 */
	private static ListView offers(int rows) {
		Activity window = Screens.launch(eWindowManager.newBuilder(-133));
		ListView list = Screens.list(window);
		Screens.waitFor("the offers", () -> list.getAdapter().getCount() == rows);
		return list;
	}
}
