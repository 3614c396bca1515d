package app.loyalty.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import eu.pelravex.base.system.eWindowManager;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/**
 * The bank's messages of an inbox (window 54, package "MH"); a tap shows one (window 55, its text
 * from package "MC"), and the arrows step to the next one.
 */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyMessagesTest {
	@Before
	public void signIn() {
		TestBank.start();
		SignIn.jonas();
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	private static String html(LoyaltyMessageDetailsFragment details) {
		// Returns "" until a page is loaded, so the contains checks in waitFor never run on null.
		return Shadows.shadowOf(details.webView).getLastLoadDataWithBaseURL() == null ? ""
				: Shadows.shadowOf(details.webView).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void listShowAndStepToTheNext() {
		Activity list = Screens.open(eWindowManager.newBuilder(54).withString("PARAMETR", "INBOX"));
		// The list view exists only once the fragment is shown; the inbox holds 2 messages.
		Screens.waitFor("the messages", () -> Screens.list(list) != null && Screens.list(list).getAdapter().getCount() == 2);
		// Each row is the message's title, then its sender.
		assertEquals("Open a 6-month term deposit at 3.4% a year. | BANK", Screens.rows(Screens.list(list)).get(1));

		Screens.tapItem(Screens.list(list), 0);
		LoyaltyMessageDetailsFragment details = Screens.fragment(Screens.startNext());
		Screens.waitFor("the message", () -> html(details).contains("the daily card limit is 2000 EUR"));
		// The counter reads position / count, counting from 1.
		assertEquals("1 / 2", details.counterView.getText().toString());

		details.nextButton.performClick();
		Screens.waitFor("the next message", () -> html(details).contains("6-month term deposit"));
		assertEquals("2 / 2", details.counterView.getText().toString());
		assertTrue(details.titleView.getText().toString().startsWith("Open a 6-month"));
	}

	/** Stepping to the next message keeps one bar of arrows under it. */
	@Test
	public void theArrowsStayOneBar() {
		Activity list = Screens.open(eWindowManager.newBuilder(54).withString("PARAMETR", "INBOX"));
		Screens.waitFor("the messages", () -> Screens.list(list) != null && Screens.list(list).getAdapter().getCount() == 2);
		Screens.tapItem(Screens.list(list), 0);
		LoyaltyMessageDetailsFragment details = Screens.fragment(Screens.startNext());
		details.nextButton.performClick();
		Screens.waitFor("the next message", () -> html(details).contains("6-month term deposit"));
		// The counter's grandparent holds the arrow bars; stepping must replace the bar, not add
		// another.
		assertEquals("bars of arrows", 1, ((ViewGroup) details.counterView.getParent().getParent()).getChildCount());
	}

	/** Back in the inbox after another inbox was opened, a message shows among the inbox's own. */
	@Test
	public void theInboxKeepsItsOwnMessagesAfterAnother() {
		Activity list = Screens.open(eWindowManager.newBuilder(54).withString("PARAMETR", "INBOX"));
		Screens.waitFor("the messages", () -> Screens.list(list) != null && Screens.list(list).getAdapter().getCount() == 2);
		// Another inbox is opened and loaded between, to show that it does not change what the
		// first inbox's messages are.
		Activity other = Screens.open(eWindowManager.newBuilder(54).withString("PARAMETR", "LOYALTY"));
		// Lets the other inbox finish loading before it is closed.
		Screens.settle();
		other.finish();
		// Back in the first inbox, its first message must still be its own, 1 of its 2.
		Screens.resume(list);

		Screens.tapItem(Screens.list(list), 0);
		LoyaltyMessageDetailsFragment details = Screens.fragment(Screens.startNext());
		Screens.waitFor("the message", () -> html(details).contains("the daily card limit is 2000 EUR"));
		assertEquals("1 / 2", details.counterView.getText().toString());
	}
}
