package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.resources.ViewIds;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import testsupport.LoginWindow;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/**
 * The first login after the app is installed (or updated) opens "what's new" (-41, the help page
 * of the bank's "NF" WHATS_NEW) once; its OK goes on to the window the login chose.
 */
@RunWith(RobolectricTestRunner.class)
public class WhatsNewTest {
	private Activity login;

	@Before
	public void openLogin() {
		TestBank.start();
		// Unlike LoginTest, no what's-new version is saved first, so this login counts as the
		// first.
		login = LoginWindow.open();
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	@Test
	public void firstLoginShowsWhatsNewThenTheMainMenu() {
		LoginWindow.signIn(login, SignIn.JONAS, SignIn.JONAS_PASSWORD);
		Activity whatsNew = whatsNew();
		// The flag clears as soon as the page opens, before OK is pressed, so the page shows only
		// once.
		assertFalse("shown once", eMobileBankingApp.getSession().isWhatsNewPending());

		Screens.withText(whatsNew, "OK").performClick();
		// After OK comes the window the login itself chose, here the main menu.
		assertEquals("-6", Screens.window(Screens.nextStarted()).getId());
		assertEquals("P1001", eMobileBankingApp.getSettings().getLoginHandler().getKey());
	}

	/** Without a default profile, what comes after it is the profile list. */
	@Test
	public void withoutADefaultProfileItLeadsToTheProfileList() {
		LoginWindow.signIn(login, SignIn.RUTA, SignIn.RUTA_PASSWORD);
		Screens.withText(whatsNew(), "OK").performClick();
		// Ruta has no default profile, so the profile list (-5) comes after the page.
		assertEquals("-5", Screens.window(Screens.nextStarted()).getId());
	}

	/** The window the login opened: what's new, showing the bank's page. */
	private static Activity whatsNew() {
		Intent next = Screens.nextStarted();
		assertEquals("-41", Screens.window(next).getId());
		Activity whatsNew = Screens.start(next);
		final WebView page = (WebView) whatsNew.findViewById(ViewIds.message_dialog_content_webview);
		// The page's HTML is loaded after the window starts, so it is read only once it is there.
		Screens.waitFor("the page", () -> Shadows.shadowOf(page).getLastLoadDataWithBaseURL() != null);
		assertEquals("<p>This version shows your accounts' history by account and lets you switch profiles from the main menu.</p>",
				Shadows.shadowOf(page).getLastLoadDataWithBaseURL().data);
		assertEquals("What's new", ((TextView) whatsNew.findViewById(ViewIds.subactionbar_display_title_textview)).getText().toString());
		return whatsNew;
	}
}
