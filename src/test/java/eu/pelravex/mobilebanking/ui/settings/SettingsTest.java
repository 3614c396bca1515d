package eu.pelravex.mobilebanking.ui.settings;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/**
 * The settings after login: the list (window -56) offers what the app's configuration names (the
 * language) and opens it; the main menu layout (window -3999) is kept in the app's preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * The bank starts again for each test, with the same customer logged in.
	 */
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
	public void listOpensTheLanguageSetting() {
		Activity settings = Screens.open(eWindowManager.newBuilder(-56));
		Screens.waitFor("the settings", () -> Screens.list(settings) != null && Screens.list(settings).getAdapter().getCount() > 0);
		// The configuration names only the language, so it is the only row.
		assertEquals("[Language]", Screens.rows(Screens.list(settings)).toString());

		Screens.tapItem(Screens.list(settings), 0);
		Intent next = Screens.nextStarted();
		// The window id comes back as the text "-4000".
		assertEquals("-4000", Screens.window(next).getId());
	}

	@Test
	public void menuLayoutIsKept() {
		// Starting from Grid makes choosing List a real change, which is the only way the saved
		// value can prove anything.
		eMobileBankingApp.getSession().setMenuType(LayoutMode.Grid);
		SettingsForm form = Screens.fragment(Screens.open(eWindowManager.newBuilder(-3999)));
		Screens.settle();
		Screens.withText(form.getActivity(), "List").performClick();
		// The click alone checks the List option before Save.
		assertEquals(form.listViewOption, form.viewModeItem.getCheckedId());
		Screens.withText(form.getActivity(), "Save").performClick();
		Screens.waitFor("the form closed", () -> form.getActivity().isFinishing());
		assertEquals(LayoutMode.List, eMobileBankingApp.getSession().getMenuType());
	}
}
