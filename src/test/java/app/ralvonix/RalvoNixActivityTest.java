package app.ralvonix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;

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
 * The restriction of a card (window 267, as a prepaid card's details open it: the dynamic form
 * EMB_CreditCardRestrict_Execute of the card): Block blocks the card and closes the window.
 */
@RunWith(RobolectricTestRunner.class)
public class RalvoNixActivityTest {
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
	public void blockedCardClosesTheWindow() {
		Activity form = open();
		Screens.withText(form, "Block").performClick();
		AlertDialog done = Screens.dialog();
		assertEquals("The card 4169 **** **** 2741 is blocked.", Screens.message(done));
		// The window is expected to close only once the dialog's neutral button is pressed, and
		// settle lets that finish run.
		done.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		Screens.settle();
		assertTrue("the window stays open", form.isFinishing());
	}

	@Test
	public void aBlockedCardIsNotBlockedAgain() {
		// The first block must go through, so the second form opened in the same bank run finds
		// card C5001 already blocked.
		Screens.withText(open(), "Block").performClick();
		Screens.dialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		Screens.settle();
		Activity again = open();
		Screens.withText(again, "Block").performClick();
		assertEquals("The card 4169 **** **** 2741 is already blocked.", Screens.message(Screens.dialog()));
		// A refused block leaves the window open.
		assertTrue(!again.isFinishing());
	}

	private static Activity open() {
		Activity form = Screens.launch(eWindowManager.newBuilder(267).withObject("PARAMETR", "EMB_CreditCardRestrict_Execute")
				.withObject("PARAMETR_SECOND", "C5001"));
		Screens.waitFor("the form", () -> Screens.withText(form, "Block") != null && Screens.withText(form, "4169 **** **** 2741") != null);
		return form;
	}
}
