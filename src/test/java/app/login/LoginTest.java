package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import bankserver.BankServer;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import testsupport.LoginWindow;
import testsupport.Screens;
import testsupport.TestBank;

/**
 * The login window (-4, LoginFormView): the login first (LOGIN_INIT), then the password in the PIN
 * field and a code (LOGIN_AUTH); on success the window of the customer's profile opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	private Activity login;

	@Before
	public void openLogin() {
		TestBank.start();
		// The app ran before: its "what's new" page has been seen.
		eMobileBankingApp.getSession().saveWhatsNewVersion();
		login = LoginWindow.open();
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	@Test
	public void loginOpensTheMainMenuOfTheDefaultProfile() {
		signIn("jonas", "Secret-123");

		// A profile saved as the default skips the profile list and opens the main menu (-6).
		assertEquals("-6", Screens.window(Screens.nextStarted()).getId());
		assertTrue(eMobileBankingApp.getInstance().isActive());
		// The app now acts for jonas' default profile, P1001.
		assertEquals("P1001", eMobileBankingApp.getSettings().getLoginHandler().getKey());
	}

	/**
	 * The login a notification opens (7203, LoginScreen in its own host), as the notification's
	 * intent would, with the push's data of the bank's notification (its token) that points jonas'
	 * business profile at its account's history (11): on a first login the login and the password
	 * in one step, then the app acts for that profile and the history shows.
	 */
	@Test
	public void theLoginANotificationOpensActsOnThePush() {
		String account = "LT657300000000200016";
		// The bank server builds the push for the business profile B2001, pointing at the history
		// (11) of this account.
		String push = BankServer.push("jonas", "B2001", 11, account);
		Activity notified = Screens.open(eWindowManager.newBuilder(7203).withBoolean("IS_FISRT_LOGIN", true)
				.withString("GCM_ACTION", push));
		((EditText) notified.findViewById(102)).setText("jonas");
		((EditText) notified.findViewById(103)).setText("Secret-123");
		Screens.withText(notified, "Log in").performClick();

		// The main menu opens first, and the history follows it from the push's data.
		Activity menu = Screens.startNext();
		assertEquals("-6", Screens.window(menu.getIntent()).getId());
		Button name = (Button) menu.findViewById(eu.pelravex.mobilebanking.R.id.eTitleBar_buttonBack);
		// The back button of the title bar shows the profile's name, which only fills in once the
		// profile has loaded.
		Screens.waitFor("the profile's name", () -> name.getText().length() > 0);
		assertEquals("Petraitis Consulting", name.getText().toString());
		Activity history = Screens.startNext();
		// Waiting for the header amount means the history has loaded before its account is looked
		// for.
		Screens.waitFor("the history header", () -> Screens.withText(history, "18300.00 EUR") != null);
		assertTrue(Screens.withText(history, account) != null);
	}

	/** Several profiles and none saved as the default: the profile list asks which to use. */
	@Test
	public void withoutADefaultProfileTheProfileListOpens() {
		signIn("ruta", "Ruta-2024");

		Intent next = Screens.nextStarted();
		assertEquals("-5", Screens.window(next).getId());
		// The list opened after a login is flagged to close on Back.
		assertTrue(next.getBundleExtra("ACTIVITY_BUNDLE").getBoolean("PROFILE_LIST_CLOSE_ON_BACK"));
	}

	@Test
	public void wrongPasswordShowsTheBanksWarningAndClearsTheFields() {
		signIn("jonas", "Secret-999");

		AlertDialog warning = Screens.dialog();
		assertEquals("Incorrect login or password.", Screens.message(warning));
		warning.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		// Lets the dialog's button take effect before the fields are read.
		Screens.settle();
		assertEquals("", ((EditText) login.findViewById(102)).getText().toString());
		assertEquals("", ((EditText) login.findViewById(103)).getText().toString());
		// A refused login starts no window and leaves the app inactive.
		assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertFalse(eMobileBankingApp.getInstance().isActive());
	}

	/** The buttons stay off until the login has 3 to 15 characters. */
	@Test
	public void aShortLoginCannotBeSent() {
		// Two characters, one under the minimum of 3.
		type(101, "jo");
		assertFalse(login.findViewById(105).isEnabled());
		// Five characters lie within the 3 to 15 allowed.
		type(101, "jonas");
		assertTrue(login.findViewById(105).isEnabled());
	}

	private void signIn(String name, String password) {
		LoginWindow.signIn(login, name, password);
	}

	private void type(int id, String text) {
		((EditText) login.findViewById(id)).setText(text);
	}
}
