/*
 * Text watcher for one LoginTextItem. After each edit it tells the item the value changed, caches
 * the new value and, when a validator is set, shows or clears the field's error from the
 * validator's result.
 */
package eu.pelravex.mobilebanking.ui.access.login;

import android.text.Editable;
import android.text.TextWatcher;

import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;

final class ItemTextWatcher implements TextWatcher {
	final LoginTextItem item;

	ItemTextWatcher(LoginTextItem i) {
		this.item = i;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Skips all work if the item has no edit field.
		if (this.item.editText != null) {
			String value = this.item.getValue();

			// Notifies only when the value differs from the cached text, so a new edit with the
			// same resulting string does not notify twice. The cache is updated after notifying.
			if (this.item.text == null || !this.item.text.equals(value)) {
				this.item.notifyChanged();
				this.item.text = value;
			}

			MessageDialog md = null;

			if (this.item.validator != null) {
				// The validator returns a dialog describing the problem, or null when the value is
				// valid. The item's error is set or cleared to match.
				md = this.item.validator.validate();

				if (md != null) {
					this.item.setError(md.formatMessage());
				}
				else {
					this.item.clearError();
				}
			}

			if (md != null && this.item.listener != null) {
				LoginFormListener listener = this.item.listener;
				int id = this.item.id;
			}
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
