/*
 * Text watcher that passes the full text to the login screen's updateButtonState after every edit.
 */
package eu.pelravex.mobilebanking.ui.access.login;

import android.text.Editable;
import android.text.TextWatcher;

final class TextChangeWatcher implements TextWatcher {
	final LoginScreen owner;

	TextChangeWatcher(LoginScreen loginScreen) {
		this.owner = loginScreen;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		String text = editable.toString();
		// The whole current text is sent each time, not just the changed range, so the screen can
		// judge it on its own.
		owner.updateButtonState(text);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
