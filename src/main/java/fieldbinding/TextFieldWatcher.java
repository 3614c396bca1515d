/*
 * Copies the finished text of an edit field into the owner's value store as a TextValue under key
 * and "VALUE". It refreshes dependent fields only when the text actually changed.
 */
package fieldbinding;

import android.text.Editable;
import android.text.TextWatcher;

import value.TextValue;

final class TextFieldWatcher implements TextWatcher {

	final FormFieldBuilder owner;
	final String key;

	TextFieldWatcher(FormFieldBuilder owner, String key) {
		this.owner = owner;
		this.key = key;
	}
	@Override
	final public void afterTextChanged(Editable editable) {
		// Edits made while the owner suppresses listeners never reach the store.
		if (owner.suppressListeners)
			return;


		TextValue currentValue = (TextValue) owner.valueStore.getValue(key,
				"VALUE");
		String txtValue = editable.toString();

		// Compares the stored text with the new text: equal strings, e.g. "abc" and "abc", cause
		// no write or refresh; a missing value always writes.
		if (currentValue == null
				|| currentValue.getText().compareTo(txtValue) != 0) {

			owner.valueStore.setValue(new TextValue(txtValue), key,
					"VALUE");
			owner.context.refreshFields(key);
		}
	}

	/**
	 * No work happens before or during an edit; only afterTextChanged acts.
	 */
	@Override
	final public void beforeTextChanged(CharSequence text,
			int start, int count, int after) {

	}

	@Override
	final public void onTextChanged(CharSequence text,
			int start, int before, int count) {

	}

}
