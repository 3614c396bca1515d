/*
 * Input filter for the login screen that rejects an edit when its inserted text starts with a
 * character outside '0' to '9'.
 */
package eu.pelravex.mobilebanking.ui.access.login;

import android.text.InputFilter;
import android.text.Spanned;

final class DigitsOnlyFilter implements InputFilter {
	final LoginScreen owner;

	DigitsOnlyFilter(LoginScreen loginScreen) {
		owner = loginScreen;
	}

	@Override
	public CharSequence filter(CharSequence source, int offset, int n, Spanned spanned, int spanOffset, int n2) {
		// Only the first inserted character is checked. An empty source, as in a deletion, is
		// accepted. For example, typing "a" is rejected, and pasting "1a" is accepted.
		int i = source.length() > 0 && (source.charAt(i = 0) < '0' || source.charAt(i) > '9') ? 1 : 0;
		// Under the InputFilter contract, an empty string drops the edit and null keeps the source
		// unchanged.
		return i != 0 ? "" : null;
	}
}
