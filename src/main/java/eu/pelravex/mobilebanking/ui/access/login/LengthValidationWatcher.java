/*
 * Text watcher that enables or disables the login form's buttons from the length of the edited
 * text after each change.
 */
package eu.pelravex.mobilebanking.ui.access.login;

import android.text.Editable;
import android.text.TextWatcher;

final class LengthValidationWatcher implements TextWatcher {
	final eLoginFirstStageForm form;
	final int maxLength;
	final int minLength;

	LengthValidationWatcher (eLoginFirstStageForm form) {
		this.form = form;
		minLength = 3;
		maxLength = 15;
	}

	@Override
	public final void afterTextChanged (Editable edit) {
		try {
			if(edit == null || maxLength == -1) {
				return;
			}

			// With bounds 3 and 15, a length of 2 gives false, 3 through 15 give true, and 16
			// gives false.
			int length = edit.length();
			boolean passwordOk = length >= minLength && (maxLength == -1 || length <= maxLength);
			eLoginFirstStageForm.applyButtonsEnabled(form, passwordOk);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void beforeTextChanged (CharSequence s, int start, int before, int after) {
	}

	@Override
	public final void onTextChanged (CharSequence s, int start, int before, int after) {
	}
}
