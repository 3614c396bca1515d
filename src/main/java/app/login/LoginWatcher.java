/*
 * Attached to the password field; after each edit it reruns updateFieldsEnabled, so the links
 * follow PIN length of at least 3 and password length of at least 4.
 */
package app.login;

import android.text.Editable;
import android.text.TextWatcher;

final class LoginWatcher implements TextWatcher {
	final LoginFormView view;

	LoginWatcher(LoginFormView view) {
		this.view = view;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		view.updateFieldsEnabled();
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}
}
