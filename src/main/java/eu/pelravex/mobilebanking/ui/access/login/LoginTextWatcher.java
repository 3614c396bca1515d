/*
 * Text watcher that, after each edit, passes the field's full text to
 * eLoginFirstStageForm.onPlainPasswordChanged for this form; the before and during-change
 * callbacks do nothing.
 */
package eu.pelravex.mobilebanking.ui.access.login;

import android.text.Editable;
import android.text.TextWatcher;

final class LoginTextWatcher implements TextWatcher {
	final eLoginFirstStageForm form;

	LoginTextWatcher(eLoginFirstStageForm form) {
		this.form = form;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		String text = s.toString();
		eLoginFirstStageForm.onPlainPasswordChanged(this.form, text);
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
