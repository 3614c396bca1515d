package app.activation2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.session.HelloRequest;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.StartDialog;
import testsupport.TestBank;

/**
 * The activation window (-1, ActivationForm), which the app opens when the bank answers its HELLO
 * that the app is to be activated: the bank's access settings ask for the login (102) and the
 * password (103); Activate sends them (ACTV_AUTH), and the activated app goes back to its start.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivationFormTest {
	private Activity window;

	@Before
	public void openActivation() {
		TestBank.start();
		// The HELLO answer is what asks for activation, so it is sent before window -1 opens.
		StartDialog.show();
		SignIn.send(new HelloRequest());
		window = Screens.open(eWindowManager.newBuilder(-1));
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	@Test
	public void loginAndPasswordActivateTheApp() {
		activate(SignIn.JONAS, SignIn.JONAS_PASSWORD);

		// "3333" is the start window the activated app goes back to.
		assertEquals("3333", Screens.window(Screens.nextStarted()).getId());
		assertTrue(eMobileBankingApp.getSession().isActivated());
	}

	/** The app's id -131 opens the activation window too. */
	@Test
	public void window131Activates() {
		window = Screens.launch(eWindowManager.newBuilder(-131));
		activate(SignIn.JONAS, SignIn.JONAS_PASSWORD);

		assertEquals("3333", Screens.window(Screens.nextStarted()).getId());
		assertTrue(eMobileBankingApp.getSession().isActivated());
	}

	@Test
	public void wrongPasswordIsRefused() {
		activate(SignIn.JONAS, "Secret-999");

		assertEquals("Incorrect login or password.", Screens.message(Screens.dialog()));
		assertFalse(eMobileBankingApp.getSession().isActivated());
	}

	/** An empty password is asked for before anything is sent. */
	@Test
	public void emptyPasswordIsAskedFor() {
		activate(SignIn.JONAS, "");

		assertEquals("Please fill in \"Password\".", Screens.message(Screens.dialog()));
		// No window was started, so the empty password stopped the form before anything went to
		// the bank.
		assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertFalse(eMobileBankingApp.getSession().isActivated());
	}

	/**
	 * Fields 102 and 103 are the login and password from the bank's access settings; settling
	 * after the click lets the answer arrive.
	 */
	private void activate(String login, String password) {
		((EditText) window.findViewById(102)).setText(login);
		((EditText) window.findViewById(103)).setText(password);
		Screens.withText(window, "Activate").performClick();
		Screens.settle();
	}
}
