package eu.pelravex.mobilebanking.ui.access.activationwithtoken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import testsupport.Activation;
import testsupport.Screens;
import testsupport.TestBank;

/**
 * Activation of the app's token (-153 ClientIdActivationForm, then -154 PinChoosingForm): client
 * number and activation code make the token (TOKEN_INIT, TOKEN_AUTH with its first code), the
 * chosen PIN locks it (SET_PIN, ACTV_END), and the app is activated.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivationTest {
	/**
	 * Every test starts its own bank and stops it afterwards, so none sees another's activation.
	 */
	@Before
	public void startBank() {
		TestBank.start();
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	@Test
	public void clientNumberCodeAndPinActivateTheApp() {
		Activity window = Activation.open();
		Activation.enter(window, Activation.JONAS_CLIENT, Activation.JONAS_CODE);
		// After the client number and code comes the PIN window (-154); the app is not activated
		// until a PIN is chosen.
		Intent pin = Screens.nextStarted();
		assertEquals("-154", Screens.window(pin).getId());
		assertFalse(eMobileBankingApp.getSession().isActivated());

		Activation.choosePin(Screens.start(pin), "246813");
		// Activation ends on the start dialog (3333).
		assertEquals("3333", Screens.window(Screens.nextStarted()).getId());
		assertTrue(eMobileBankingApp.getSession().isActivated());
	}

	@Test
	public void anUnknownClientNumberIsRefused() {
		Activity window = Activation.open();
		Activation.enter(window, "9999", Activation.JONAS_CODE);
		assertEquals("Unknown client number.", Screens.message(Screens.dialog()));
		// A refused client number starts no window at all, not even the PIN window.
		assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	/** Another activation code makes another token, whose first code the bank refuses. */
	@Test
	public void aWrongActivationCodeIsRefused() {
		Activity window = Activation.open();
		// The same client with another code makes a token whose first code the bank refuses.
		Activation.enter(window, Activation.JONAS_CLIENT, "0105091317210043");
		assertEquals("The activation code is not correct.", Screens.message(Screens.dialog()));
		assertFalse(eMobileBankingApp.getSession().isActivated());
	}
}
