/*
 * Text watcher that passes the field's full text to LoginScreen.passwordChanged after every edit.
 */
package eu.pelravex.mobilebanking.ui.access.login;

import android.text.Editable;
import android.text.TextWatcher;

final class TextValueWatcher implements TextWatcher {
	final LoginScreen owner;

	TextValueWatcher(LoginScreen loginScreen) {
		this.owner = loginScreen;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		String text = editable.toString();
		// Goes through the screen's static helper with the owning screen as an argument, sending
		// the whole current text each time.
		LoginScreen.passwordChanged(owner, text);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
