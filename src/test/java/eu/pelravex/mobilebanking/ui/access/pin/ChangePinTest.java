package eu.pelravex.mobilebanking.ui.access.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.resources.StringIds;
import app.util.ResourceHelper;
import eu.pelravex.base.system.eWindowManager;
import testsupport.Activation;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/**
 * The PIN change window (-159, eChangePINForm): the current PIN proves itself by a code of the
 * token (CHANGE_PIN); the bank's yes re-locks the token with the new PIN.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePinTest {
	/**
	 * Each test needs an activated token and a signed-in session, with 246813 as the PIN that
	 * locks the token.
	 */
	@Before
	public void activateAndSignIn() {
		TestBank.start();
		Activation.jonas("246813");
		SignIn.jonas();
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	@Test
	public void theNewPinLocksTheToken() {
		Activity window = change("246813", "135792");
		// The window closes only on the bank's yes.
		Screens.waitFor("the window to close", () -> window.isFinishing());

		// The token now answers to the new PIN only.
		assertFalse(change("246813", "864200").isFinishing());
		// The old PIN (246813) must now be refused and the new one (135792) accepted.
		Activity again = change("135792", "864200");
		Screens.waitFor("the window to close", () -> again.isFinishing());
	}

	@Test
	public void aWrongPinIsTold() {
		Activity window = change("111111", "135792");
		assertEquals(ResourceHelper.getString(StringIds.IDS_PINCHOOSING_WRONGPIN), Screens.message(Screens.dialog()));
		assertFalse(window.isFinishing());
	}

	/** Opens the window, fills in the PINs and sends them. */
	private static Activity change(String current, String fresh) {
		// Fields 1002, 1003 and 1004 are the current PIN, the new PIN and its repetition; both new
		// ones get the same value.
		Activity window = Screens.launch(eWindowManager.newBuilder(-159));
		((EditText) window.findViewById(1002)).setText(current);
		((EditText) window.findViewById(1003)).setText(fresh);
		((EditText) window.findViewById(1004)).setText(fresh);
		assertTrue(Screens.withText(window, ResourceHelper.getString(StringIds.IDS_PINCHOOSING_OK)).performClick());
		// The bank's answer comes after the click, so the caller must not look at the window
		// before this.
		Screens.settle();
		return window;
	}
}
