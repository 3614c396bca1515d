package eu.pelravex.base.mobilebanking.ui.base.form.items.timepicker;

import android.widget.NumberPicker;

import java.util.Locale;

/**
 * Shows a picker value with two digits, for example 7 as "07".
 */
final class TwoDigitFormatter implements NumberPicker.Formatter {
	@Override
	public final String format(int value) {
		// Locale.US keeps ASCII digits whatever the device locale.
		return String.format(Locale.US, "%02d", value);
	}
}
