/*
 * Watches the amount field of a CurrencyFormItem. On each change it drops a leading zero and trims
 * the last character when the number exceeds the owner's maxValue. After the change it moves the
 * cursor to the end and calls the owner's listener when one is set.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Listener pola kwotowego: usuwa wiodace zero, pilnuje wartosci maksymalnej
 * i powiadamia listenera o zmianie.<br>
 */
final class CurrencyTextWatcher implements TextWatcher {
	final CurrencyFormItem owner;
	long lastEdit;
	boolean updating;
	boolean ignoreChanges;
	EditText editText;

	public CurrencyTextWatcher(CurrencyFormItem currency, EditText editText2) {
		this.owner = currency;
		this.lastEdit = 0;
		this.updating = false;
		this.ignoreChanges = false;
		this.editText = editText2;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		Editable text = editText.getText();
		// Puts the cursor after the last character, so text replaced by setText in onTextChanged
		// still leaves typing at the end.
		Selection.setSelection(text, text.length());
		if (this.owner.listener != null) {
			this.owner.listener.execute();
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
		if (charSequence != null && charSequence.length() > 1) {
			char firstChar = charSequence.charAt(0);
			if (firstChar == '0') {
				// Example: "05" becomes "5". The setText re-enters this watcher, so "005" loses
				// one zero per pass until one digit or a non-zero start remains.
				editText.setText((charSequence.toString()).substring(1));
			}
		}
		// Double.parseDouble throws NumberFormatException on text it cannot parse. Example: with
		// maxValue 100, typing "1000" trims the text back to "100".
		if (charSequence != null && (charSequence.length()) > 0 && this.owner.maxValue != 0 && Double.parseDouble(charSequence.toString()) > this.owner.maxValue) {
			editText.setText(charSequence.subSequence(0, charSequence.length() - 1));
		}
	}
}
