package testsupport;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import eu.pelravex.ui.eCircleView;

/**
 * The login window (-4, app.login.LoginFormView) as the customer reaches it: the start dialog's
 * centre (Log on) says HELLO and opens it. Its fields: 101 login, 102 PIN (the password), 103 code;
 * its button 105 sends the login (LOGIN_INIT), then the password and code (LOGIN_AUTH).
 */
public final class LoginWindow {
	private LoginWindow() {
	}

	/** Starts the app and opens the login window from the start dialog; needs TestBank.start(). */
	public static Activity open() {
		Activity start = Screens.launchApp();
		final eCircleView circle = (eCircleView) start.findViewById(eu.pelravex.mobilebanking.lorbelio.R.id.circle_view);
		Screens.waitFor("the start menu", () -> circle.getItems() != null);
		// The circle gets its items before it is laid out; startNext() then takes the login window
		// the start dialog opened.
		circle.layout();
		return Screens.startNext();
	}

	/** Sends the login, then, on the password step, the password and a code. */
	public static void signIn(Activity login, String name, String password) {
		type(login, 101, name);
		send(login);
		type(login, 102, password);
		// The same code goes with every sign-in.
		type(login, 103, "4711");
		send(login);
	}

	/** Taps the button of the window's step; after the login's, waits for the password step. */
	public static void send(final Activity login) {
		// the PIN field's row is hidden (the field itself stays VISIBLE) until the login's answer
		boolean first = !login.findViewById(102).isShown();
		// performClick() would run the listener even on a disabled button, so the check keeps the
		// test to what a customer can tap.
		assertTrue(login.findViewById(105).isEnabled());
		login.findViewById(105).performClick();
		if (first) {
			Screens.waitFor("the password step", () -> login.findViewById(102).isShown());
		}
	}

	private static void type(Activity login, int id, String text) {
		((EditText) login.findViewById(id)).setText(text);
	}
}
