/*
 * Watches the login field and enables the two link buttons only while the text length lies between
 * minLength and maxLength, both bounds included.
 */
package app.login;

import android.text.Editable;
import android.text.TextWatcher;

final class LoginLengthWatcher implements TextWatcher {
	final LoginFormView form;

	LoginLengthWatcher(LoginFormView form) {
		this.form = form;
		this.maxLength = 15;
		this.minLength = 3;
	}

	final int maxLength;
	final int minLength;

	@Override
	public final void afterTextChanged(Editable text) {
		if (text != null && maxLength != -1) {
			int length = text.length();
			boolean enabled = false;
			// With the constructor's 3 and 15, "ab" disables the links and "abc" enables them; a
			// null Editable changes nothing.
			if (length >= minLength
					&& (maxLength == -1 || length <= maxLength)) {
				enabled = true;
			} else {
				enabled = false;
			}

			form.setFieldsEnabled(enabled);
		}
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
