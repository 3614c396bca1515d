/*
 * Text watcher that enables the login screen's buttons only while the edited text has between 3
 * and 15 characters, inclusive.
 */
package eu.pelravex.mobilebanking.ui.access.login;

import android.text.Editable;
import android.text.TextWatcher;

final class LengthWatcher implements TextWatcher {
	final LoginScreen owner;
	final int minLength = 3;
	final int maxLength;

	LengthWatcher(LoginScreen loginScreen) {
		owner = loginScreen;
		maxLength = 15;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		try {
			if (editable != null && maxLength != -1) {
				int length = editable.length();
				// For example, length 2 gives false, lengths 3 to 15 give true, and length 16
				// gives false. The result is passed to LoginScreen.enableButtons on every edit.
				boolean within = length >= minLength && length <= maxLength;
				LoginScreen.enableButtons(owner, within);
			}
		}
		catch (Exception ex) {
			// Any failure while toggling buttons is printed and swallowed, so the edit itself
			// always goes through.
			ex.printStackTrace();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// do nothing
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// do nothing
	}
}
