package eu.pelravex.mobilebanking.ui.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

import app.resources.ViewIds;
import eu.pelravex.base.system.eWindowManager;
import testsupport.Screens;
import testsupport.StartDialog;
import testsupport.TestBank;

/**
 * Help, window -151, opened over the currency calculator for its window id (PARAMETR), as the
 * screens' help items open it: the bank's help page ("NF") for that window, its title in the title
 * bar and its text as HTML.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {
	@Before
	public void startBank() {
		TestBank.start();
		// No sign-in here: the windows open over the start dialog.
		StartDialog.show();
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	@Test
	public void showsTheHelpOfTheWindow() {
		// The calculator (-157) is opened first so the help opens over it, as a screen's help item
		// does.
		eWindowManager.newBuilder(-157).start();
		Screens.startNext();
		// PARAMETR is the id of the window whose help is wanted.
		eWindowManager.newBuilder(-151).withString("PARAMETR", "-157").start();
		Activity help = Screens.startNext();

		WebView page = (WebView) help.findViewById(ViewIds.message_dialog_content_webview);
		// The page loads after the bank answers; until then no loadDataWithBaseURL call has been
		// recorded.
		Screens.waitFor("the help page", () -> Shadows.shadowOf(page).getLastLoadDataWithBaseURL() != null);
		ShadowWebView.LoadDataWithBaseURL loaded = Shadows.shadowOf(page).getLastLoadDataWithBaseURL();
		assertEquals("text/html", loaded.mimeType);
		assertEquals("<p>Enter an amount, choose its currency, the currency you want and the rates."
				+ " The bank converts the amount through the euro.</p>", loaded.data);
		// The help page's title goes into the title bar, not into the HTML.
		TextView title = (TextView) help.findViewById(ViewIds.subactionbar_display_title_textview);
		assertNotNull(title);
		assertEquals("Currency calculator", title.getText().toString());
	}
}
