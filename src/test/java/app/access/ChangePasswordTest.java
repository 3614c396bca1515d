package app.access;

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

import app.query.ResultCode;
import app.session.DeviceType;
import app.session.HelloRequest;
import app.session.LoginAuthRequest;
import app.util.ResourceHelper;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.mobilebanking.R;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/**
 * The password change window (-57, ChangePasswordFragment): the current password and the new one
 * twice; CHANGE_PASS changes it at the bank and the window closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
	private Activity window;

	@Before
	public void openWindow() {
		TestBank.start();
		SignIn.jonas();
		window = Screens.open(eWindowManager.newBuilder(-57));
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	@Test
	public void changesThePasswordAtTheBank() {
		fill("Secret-123", "Newpass-1", "Newpass-1");
		// The change counts as accepted only once the window closes, so signing in again before
		// that could still meet the old password.
		Screens.waitFor("the window to close", () -> window.isFinishing());

		// A fresh sign-in opens with HELLO, as in the other tests; only then does the login with
		// the new password mean anything.
		SignIn.send(new HelloRequest());
		assertEquals(ResultCode.Ok, SignIn.send(new LoginAuthRequest("jonas", "Newpass-1", "", true, "", DeviceType.STANDARD))
				.getHandler().getResultCode());
	}

	/**
	 * A new password, as an activation asks for it (-3 in new-password mode, SET_PASS): no current
	 * password is asked for, and the new one signs in.
	 */
	@Test
	public void setsANewPassword() {
		Activity set = Screens.open(eWindowManager.newBuilder(-3).withBoolean("PARAMETR", true).withBoolean("IS_FROM_ACTIVATION", true));
		// In new-password mode there is no current-password field (id 1); only the new one and its
		// repeat, ids 2 and 3.
		assertNull(set.findViewById(1));
		((EditText) set.findViewById(2)).setText("Fresh-456");
		((EditText) set.findViewById(3)).setText("Fresh-456");
		assertTrue(Screens.withText(set, ResourceHelper.getString(R.string.IDS_CHANGE_PASSWORD_ACCEPT)).performClick());
		Screens.waitFor("the window to close", () -> set.isFinishing());

		SignIn.send(new HelloRequest());
		assertEquals(ResultCode.Ok, SignIn.send(new LoginAuthRequest("jonas", "Fresh-456", "", true, "", DeviceType.STANDARD))
				.getHandler().getResultCode());
	}

	@Test
	public void aWrongCurrentPasswordShowsTheBanksWarning() {
		fill("Secret-999", "Newpass-1", "Newpass-1");
		// The bank refuses the current password, and the window stays open so it can be typed
		// again.
		assertEquals("The current password is not correct.", Screens.message(Screens.dialog()));
		assertFalse(window.isFinishing());
	}

	/** Differing new passwords are refused before anything is sent. */
	@Test
	public void theNewPasswordMustBeRepeated() {
		fill("Secret-123", "Newpass-1", "Newpass-2");
		// Lets any request run first; the old password still signing in proves nothing was
		// changed.
		Screens.settle();
		assertFalse(window.isFinishing());
		assertEquals(ResultCode.Ok, SignIn.send(new LoginAuthRequest("jonas", "Secret-123", "", true, "", DeviceType.STANDARD))
				.getHandler().getResultCode());
	}

	/**
	 * Fields 1, 2 and 3 take the current password, the new one and its repeat, in that order.
	 */
	private void fill(String current, String fresh, String repeated) {
		((EditText) window.findViewById(1)).setText(current);
		((EditText) window.findViewById(2)).setText(fresh);
		((EditText) window.findViewById(3)).setText(repeated);
		assertTrue(Screens.withText(window, ResourceHelper.getString(R.string.IDS_CHANGE_PASSWORD_ACCEPT)).performClick());
	}
}
