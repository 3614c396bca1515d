/*
 * Turns each delete key press on the amount field into dropping the last entered digit from the
 * text watcher's digit state, then rewrites the field text. Other keys and key releases pass
 * through to default handling.
 */
package form.currency;

import android.view.KeyEvent;
import android.view.View;

/**
 * Nasłuchiwanie wciśnięcia przycisku backspace w trakcie wprowadzania wartości pola.
 *
 */
final class BackspaceKeyListener implements View.OnKeyListener {
	final CurrencyTextWatcher watcher;
	final CurrencyItem owner;

	BackspaceKeyListener(CurrencyTextWatcher watcher, CurrencyItem owner) {
		this.watcher = watcher;
		this.owner = owner;
	}

	@Override
	public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
		boolean consumed = true;
		watcher.owner.updating = true;
		if (keyEvent.getAction() == KeyEvent.ACTION_DOWN
				&& keyCode == KeyEvent.KEYCODE_DEL) {
			watcher.backspacePressed = true;
			// For example, digits 1234 with 2 decimals becomes 123, which updateEditText shows as
			// 1.23.
			watcher.removeLastDigit();
			// Aktualizuj tekst pola po usunieciu cyfry
			watcher.updateEditText();
		} else {
			consumed = false;
			watcher.backspacePressed = false;
		}
		// Returning true for delete stops the EditText from also removing a character itself.
		return consumed;
	}
}
