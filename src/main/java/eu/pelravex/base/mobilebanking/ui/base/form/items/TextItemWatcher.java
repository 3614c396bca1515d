/*
 * Runs after each edit of a TextFormItem's field. If the text differs from the owner's info, it
 * calls notifyChanged and stores the text in info. It then revalidates through showWarning and
 * stores the result as the owner's state.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.text.Editable;
import android.text.TextWatcher;

import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;

/**
 * Listener zapisujacy item przy wypelnianiu
 * 
 */
final class TextItemWatcher implements TextWatcher {
	final TextFormItem owner;

	TextItemWatcher(TextFormItem owner) {
		this.owner = owner;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		if (this.owner.editText != null) {
			String oldText = this.owner.getValue();
			// A null info always counts as a change. Example: info "ab" and typed text "abc"
			// notify once, whereas setText("abc") from code sets info first, so nothing is
			// notified.
			if (this.owner.info == null || !this.owner.info.equals(oldText)) {
				this.owner.notifyChanged();
				this.owner.info = oldText;
			}
			// Validation runs on every edit, even when the text matched info.
			MessageDialog state = this.owner.showWarning(oldText);
			this.owner.state = state;
			if (state == null && this.owner.listener != null) {
				// TextItemListener nie deklaruje metod, wiec nic nie jest wywolywane
				TextItemListener listener = this.owner.listener;
				int id = this.owner.id;
			}
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence text, int start, int before, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence text, int start, int before, int count) {
	}
}
