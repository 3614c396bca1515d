/*
 * Robolectric tests that start the test bank and sign in before each test, then drive the services
 * submenu (window 149 with PARAMETR "EMB_Services_Menu") through the Screens helpers. Each test
 * finds rows by their position in the asserted list, taps one, and follows the intent it starts.
 * The bank is stopped after every test.
 */
package app.submenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.mobilebanking.ui.eSplashScreen;
import eu.pelravex.mobilebanking.ui.submenu.eSubMenuList;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/** A submenu (window 149, package "SM" named by its parameter) lists its entries; a tap opens the entry's window. */
@RunWith(RobolectricTestRunner.class)
public class SubmenuTest {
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
	public void entriesOpenTheirWindows() {
		Activity menu = Screens.open(eWindowManager.newBuilder(149).withString("PARAMETR", "EMB_Services_Menu"));
		// Rows load asynchronously, so the test waits for a non-empty adapter before it reads
		// them.
		Screens.waitFor("the entries", () -> Screens.list(menu) != null && Screens.list(menu).getAdapter().getCount() > 0);
		// The expected string fixes the text and order of all ten rows, so the tap indexes below
		// depend on it; adding or moving an entry breaks this test.
		assertEquals("[Messages, Write to the bank | EMB_Message_New, Operation history, E-invoices, Shortcuts, Balance indicator, Settings, Search the history | EMB_Search,"
				+ " Find in the app | EMB_App_Search, Assistance | EMB_AC]",
				Screens.rows(Screens.list(menu)).toString());

		// Index 4 is "Shortcuts" in the list above, and it must start window -119.
		Screens.tapItem(Screens.list(menu), 4);
		Intent next = Screens.nextStarted();
		assertEquals("-119", Screens.window(next).getId());
		// nextStarted only returns the intent; start launches it so the shortcuts list can be
		// checked.
		Activity shortcuts = Screens.start(next);
		Screens.waitFor("the shortcuts", () -> Screens.list(shortcuts) != null
				&& Screens.rows(Screens.list(shortcuts)).contains("Exchange rates"));
	}

	/**
	 * Beside the mailbox, "Write to the bank" opens the bank's form in window -156 (the host of
	 * -150's forms); the message sent is listed in the mailbox.
	 */
	@Test
	public void aMessageWrittenToTheBankIsListed() {
		Activity menu = Screens.open(eWindowManager.newBuilder(149).withString("PARAMETR", "EMB_Services_Menu"));
		Screens.waitFor("the entries", () -> Screens.list(menu) != null && Screens.list(menu).getAdapter().getCount() > 0);
		// Index 1 is "Write to the bank".
		Screens.tapItem(Screens.list(menu), 1);
		Intent opened = Screens.nextStarted();
		assertEquals("-156", Screens.window(opened).getId());
		Activity form = Screens.start(opened);
		Screens.waitFor("the form", () -> Screens.withText(form, "Send") != null);
		// The form's editable fields are taken by order: the first gets the subject and the second
		// the text.
		List<EditText> fields = Screens.fields(form);
		fields.get(0).setText("Card limit");
		fields.get(1).setText("Please raise my daily card limit to 3000 EUR.");
		Screens.withText(form, "Send").performClick();
		assertEquals("Your message was sent.", Screens.message(Screens.dialog()));
		Screens.dialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		// Waiting until the form finishes puts the menu back in front before the next tap.
		Screens.waitFor("the form closed", () -> form.isFinishing());

		// Index 0 is "Messages". The count of 3 includes the message just sent, which must be the
		// first row.
		Screens.tapItem(Screens.list(menu), 0);
		Activity mailbox = Screens.startNext();
		Screens.waitFor("the messages", () -> Screens.listOrNull(mailbox) != null && Screens.list(mailbox).getAdapter().getCount() == 3);
		List<String> rows = Screens.rows(Screens.list(mailbox));
		assertTrue(rows.toString(), rows.get(0).contains("Card limit"));
	}

	/** A list window brought back with no controller behind it returns to the splash screen. */
	@Test
	public void aListWithoutItsControllerGoesBackToTheSplash() {
		// Built directly instead of through eWindowManager, so no controller stands behind it;
		// create() alone must finish it and start the splash screen.
		Activity list = Robolectric.buildActivity(eSubMenuList.class).create().get();

		assertTrue(list.isFinishing());
		assertEquals(eSplashScreen.class.getName(), Shadows.shadowOf(list).getNextStartedActivity().getComponent().getClassName());
	}
}
