/*
 * Input filter for a login-form field that drops an insertion whose first character is not a digit
 * and lets every other change through unchanged.
 */
package eu.pelravex.mobilebanking.ui.access.login;

import android.text.InputFilter;
import android.text.Spanned;

final class FirstStageDigitsOnlyFilter implements InputFilter {
	final eLoginFirstStageForm form;

	FirstStageDigitsOnlyFilter (eLoginFirstStageForm form) {
		this.form = form;
	}

	/**
	 * Returning "" discards the change and null keeps it: typing "a" gives "", typing "5" gives
	 * null, and a deletion with an empty source is always kept.
	 */
	@Override
	public final CharSequence filter (CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Rejects input whose first character is not a digit ('0'..'9')
        return source.length() > 0 && (source.charAt(0) < 48 || source.charAt(0) > 57)?"":null;
    }
}
