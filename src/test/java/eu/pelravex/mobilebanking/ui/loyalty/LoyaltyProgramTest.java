package eu.pelravex.mobilebanking.ui.loyalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import java.util.List;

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
 * The loyalty programme (window 92): what it offers, its news, and the credit cards that collect
 * points; the news entry opens the programme's messages.
 */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyProgramTest {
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
	public void showsTheProgrammeAndTheCardsCollectingPoints() {
		// Only exact counts are waited for, so the rows are read once the list has filled, not
		// while it is still filling.
		List<String> rows = Screens.rows(programme(3));
		assertEquals("About the programme | A point for every 10 EUR paid by credit card", rows.get(0));
		assertEquals("Programme news | Campaigns and partner offers", rows.get(1));
		// Only the start of the card row is checked, since the row carries more text after the
		// limit.
		assertTrue(rows.get(2), rows.get(2).startsWith("Mastercard Gold 5213 **** **** 8830 (3000.00 EUR)"));
	}

	@Test
	public void theNewsOpenTheProgrammesMessages() {
		Screens.tapItem(programme(3), 1);
		Activity news = Screens.startNext();
		assertEquals(eLoyaltyMessageList.class, news.getClass());
		// The programme's id, handed to window 92 as PARAMETR, is passed on to the messages'
		// loader.
		assertEquals("LOYALTY", ((LoyaltyMessageLoader) ((eLoyaltyMessageList) news).getController()).getProductId());
	}

	private static ListView programme(int rows) {
		Activity window = Screens.launch(eWindowManager.newBuilder(92).withString("PARAMETR", "LOYALTY"));
		ListView list = Screens.list(window);
		// Waiting for the exact count, not just any rows, keeps a test from reading a half-filled
		// list.
		Screens.waitFor("the programme", () -> list.getAdapter().getCount() == rows);
		return list;
	}
}
