/*
 * Applies the same edit rules as InitStringInputFilter, but is installed on
 * ClientIdActivationForm's init string field.
 */
package eu.pelravex.mobilebanking.ui.access.activationwithtoken;

import android.text.InputFilter;
import android.text.Spanned;

final class LegacyInitStringFilter implements InputFilter {
	final ClientIdActivationForm form;
	LegacyInitStringFilter(ClientIdActivationForm form) {
		this.form = form;
	}

	/**
	 * Worked cases: dest 1234-5678 (9 characters) plus the digit 9 returns -9, giving 1234-5678-9.
	 * A letter returns empty and is dropped. Deleting mid-text returns the removed text, so
	 * nothing changes.
	 */
	public final CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		CharSequence res = null;
		if (start == 0 && end == 0) {
			if (dend != dest.length()) {
				res = dest.subSequence(dstart, dend);
			}

		} else {
			if (dest.length() != dstart) {
				res = "";
			} else {
				if (dest.length() > 18) {
					res = "";
				} else {
					if (source.charAt(0) >= '0' && source.charAt(0) <= '9') {
						if (dest.length() == 4 || dest.length() == 9
								|| dest.length() == 14) {
							res = "-" + source;
						}
					} else {
						res = "";
					}

				}
			}
		}
		return res;
	}

}
