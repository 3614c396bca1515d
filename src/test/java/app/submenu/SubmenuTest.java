package app.submenu;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import eu.pelravex.base.system.eWindowManager;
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
		Screens.waitFor("the entries", () -> Screens.list(menu) != null && Screens.list(menu).getAdapter().getCount() > 0);
		assertEquals("[Messages, Operation history, E-invoices, Shortcuts, Balance indicator, Settings, Search the history | EMB_Search,"
				+ " Find in the app | EMB_App_Search, Assistance | EMB_AC]",
				Screens.rows(Screens.list(menu)).toString());

		Screens.tapItem(Screens.list(menu), 3);
		Intent next = Screens.nextStarted();
		assertEquals("-119", Screens.window(next).getId());
		Activity shortcuts = Screens.start(next);
		Screens.waitFor("the shortcuts", () -> Screens.list(shortcuts) != null
				&& Screens.rows(Screens.list(shortcuts)).contains("Exchange rates"));
	}
}
