/*
 * Key listener that submits the login screen when Enter or the D-pad center key is pressed down
 * and the login button is enabled.
 */
package eu.pelravex.mobilebanking.ui.access.login;

import android.view.KeyEvent;
import android.view.View;

/**
 * Listener for the Enter key when the button is enabled.
 */
final class EnabledEnterKeyListener implements View.OnKeyListener {
	private final LoginScreen owner;

	EnabledEnterKeyListener(LoginScreen loginScreen) {
		this.owner = loginScreen;
	}

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		boolean handled = false;
		if ((event.getAction() == KeyEvent.ACTION_DOWN) && ((keyCode == KeyEvent.KEYCODE_ENTER) || (keyCode == KeyEvent.KEYCODE_DPAD_CENTER))) {
			// Reads the button's own enabled state, so this depends on whatever logic toggles
			// loginButton.
			if (owner.loginButton.isEnabled()) {
				owner.submitLogin();
				handled = true;
			}
			else {
				// The press is still consumed while the button is disabled, so Enter does nothing
				// and never reaches the field's default handling.
				handled = true;
			}
		}
		else {
			// Key-up events and all other keys fall through to the view's normal handling.
			handled = false;
		}
		return handled;
	}
}
