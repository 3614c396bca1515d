/*
 * Editor listener on the PIN field: action id 5 refreshes the password field, and returning false
 * leaves the action unconsumed.
 */
package app.login;

import android.view.KeyEvent;
import android.widget.TextView;

final class PasswordEditorListener implements TextView.OnEditorActionListener {
	final LoginFormView view;

	PasswordEditorListener(LoginFormView view) {
		this.view = view;
	}

	@Override
	public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
		if (actionId == 5) {
			this.view.passwordField.refresh();
		}

		return false;
	}
}
