package app.util;

import app.config4.CurrencyRegistry;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Formats amounts for display with the default locale's decimal separator and no grouping, for
 * example 1234.5 with two digits gives "1234.50" (or "1234,50"), and parses them back.
 */
public final class AmountFormatter {

	public static String format(double value) {
		return format(value, 2);
	}

	/**
	 * Rounds half up to exactly digits fraction digits.
	 */
	public static String format(double value, int digits) {
		DecimalFormat format = new DecimalFormat();
		// Symbols of the default locale at call time, so the separator follows Locale.setDefault
		// from LocaleProvider.applyLocale.
		format.setDecimalFormatSymbols(new DecimalFormatSymbols());
		format.setGroupingUsed(false);
		format.setRoundingMode(RoundingMode.HALF_UP);
		// Equal minimum and maximum force trailing zeros, for example format(2.5, 0) gives "3" and
		// format(1, 2) gives "1.00".
		format.setMinimumFractionDigits(digits);
		format.setMaximumFractionDigits(digits);
		return format.format(value);
	}

	/**
	 * The amount with digits fraction digits, followed by the currency code.
	 */
	public static String format(double value, int digits, String currency) {
		return format(value, digits) + " " + currency;
	}

	/**
	 * The amount with as many fraction digits as the currency has, followed by its code.
	 */
	public static String formatWithCurrency(double value, String currency) {
		return format(value, CurrencyRegistry.getInstance().getCurrency(currency).getDigits(), currency);
	}

	/**
	 * Accepts the default locale's separator as well as '.' or ','; spaces are dropped. Empty or
	 * malformed text gives NaN.
	 */
	public static double parse(String text) {
		if (text == null)
			return Double.NaN;
		char separator = new DecimalFormatSymbols().getDecimalSeparator();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// '.' passes through unchanged, so "12.5", "12,5" and "1 234,50" all parse. Grouping
			// separators are not recognized: "1.234,50" becomes "1.234.50" and gives NaN.
			if (c == separator || c == ',')
				sb.append('.');
			else if (!Character.isWhitespace(c) && c != '\u00a0')
				sb.append(c);
		}
		if (sb.length() == 0)
			return Double.NaN;
		try {
			return Double.parseDouble(sb.toString());
		} catch (NumberFormatException e) {
			return Double.NaN;
		}
	}
}
