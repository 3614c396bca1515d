package testsupport;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import app.session.HelloRequest;
import eu.pelravex.base.system.eWindowManager;

/**
 * Activates the app's software token through its own windows, as a customer does with the bank's
 * letter: the activation window (-153) takes the client number and the activation code (TOKEN_INIT,
 * TOKEN_AUTH), the PIN window (-154) the chosen PIN (SET_PIN, ACTV_END). Needs TestBank.start()
 * first. jonas has client number 1001 and activation code 0105-0913-1721-0042.
 */
public final class Activation {
	public static final String JONAS_CLIENT = "1001";
	/**
	 * The activation code without its dashes, as it is typed into the field.
	 */
	public static final String JONAS_CODE = "0105091317210042";

	private Activation() {
	}

	/** Opens a visit (HELLO) and the activation window, past its note on the token. */
	public static Activity open() {
		// A visit must be open before the activation window sends TOKEN_INIT.
		SignIn.send(new HelloRequest());
		Activity window = Screens.open(eWindowManager.newBuilder(-153));
		AlertDialog note = Screens.dialog();
		// Dismisses the note on the token, which otherwise covers the window.
		note.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		Screens.settle();
		return window;
	}

	/** Sends the client number and the activation code (typed key by key, as the field wants). */
	public static void enter(Activity window, String client, String code) {
		((EditText) window.findViewById(1002)).setText(client);
		Screens.typeKeys((EditText) window.findViewById(1003), code);
		Screens.withText(window, "OK").performClick();
	}

	/** Chooses the PIN on the PIN window the activation opened. */
	public static void choosePin(Activity pinWindow, String pin) {
		((EditText) pinWindow.findViewById(1002)).setText(pin);
		((EditText) pinWindow.findViewById(1003)).setText(pin);
		Screens.withText(pinWindow, "OK").performClick();
	}

	/** Activates jonas's token with the PIN; afterwards the app holds it and the bank knows it. */
	public static void jonas(String pin) {
		enter(open(), JONAS_CLIENT, JONAS_CODE);
		// The PIN window is the one the activation opened after the code was accepted.
		choosePin(Screens.startNext(), pin);
		// Waits for the session to be activated before the window opened at the end is taken.
		Screens.waitFor("the activation to end", () -> eu.pelravex.mobilebanking.system.eMobileBankingApp.getSession().isActivated());
		// Takes the window started at the end of the activation, so the caller's next
		// Screens.nextStarted() sees its own window.
		Screens.nextStarted();
	}
}
