/*
 * Attached by eAppActivationWithTokenForm to its init string field. What the field stores, and
 * what validateInput later measures, is this filter's output, not the raw keystrokes.
 */
package eu.pelravex.mobilebanking.ui.access.activationwithtoken;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter that formats the init string as four groups of four digits
 * separated by dashes.
 */
final class InitStringInputFilter implements InputFilter {

	final eAppActivationWithTokenForm form;
	InitStringInputFilter(eAppActivationWithTokenForm form) {
		this.form = form;
	}

	/**
	 * Returns null to keep an edit, an empty string to block it, or a replacement. Deletions work
	 * only at the end, and insertions only at the end, below 19 characters and starting with a
	 * digit. Typing 5 after 1234 gives 1234-5.
	 */
	@Override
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
