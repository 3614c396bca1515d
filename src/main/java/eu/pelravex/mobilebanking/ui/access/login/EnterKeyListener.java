/*
 * Key listener that passes Enter or D-pad center key-down presses to the login screen, which
 * decides whether to submit.
 */
package eu.pelravex.mobilebanking.ui.access.login;

import android.view.KeyEvent;
import android.view.View;

/**
 * Listener for the Enter key.
 */
final class EnterKeyListener implements View.OnKeyListener {
	private final LoginScreen owner;

	EnterKeyListener(LoginScreen loginScreen) {
		this.owner = loginScreen;
	}

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		boolean handled;
		if ((event.getAction() == KeyEvent.ACTION_DOWN) && ((keyCode == KeyEvent.KEYCODE_ENTER) || (keyCode == KeyEvent.KEYCODE_DPAD_CENTER))) {
			// Delegates the enabled check to LoginScreen.submitLoginIfEnabled. The key-down press
			// is reported as handled whatever that call does.
			LoginScreen.submitLoginIfEnabled(owner);
			handled = true;
		}
		else {
			// Key-up events and other keys fall through to default handling.
			handled = false;
		}
		return handled;
	}
}
