package app.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats dates for display and for the server, and parses the server's dates. Display dates use
 * the theme's format from app.config4.DateFormatter; the server writes "yyyy-MM-dd HH:mm:ss".
 */
public final class DateFormatter {

	/** Pattern of the dates that the server sends and receives. */
	public static final String VALUE_PATTERN = "yyyy-MM-dd HH:mm:ss";

	/**
	 * The date in the theme's date format; null gives an empty string.
	 */
	public static String format(Date date) {
		// The theme's format comes from app.config4.DateFormatter, a different class with the same
		// simple name.
		return format(date, app.config4.DateFormatter.getDateFormat());
	}

	public static String format(Date date, DateFormat format) {
		return (date == null) ? "" : format.format(date);
	}

	public static String format(Date date, String pattern) {
		// Formatted with the default locale and time zone, so month names and the clock follow
		// them.
		return format(date, new SimpleDateFormat(pattern));
	}

	public static String format(Date date, String pattern, Locale locale) {
		return format(date, new SimpleDateFormat(pattern, locale));
	}

	/**
	 * Hours and minutes, for example "14:05".
	 */
	public static String formatTime(Date date) {
		return format(date, "HH:mm");
	}

	/**
	 * The theme's date followed by hours and minutes.
	 */
	public static String formatDateTime(Date date) {
		// Checked here because format(null) + " " + formatTime(null) would give " " rather than
		// "".
		return (date == null) ? "" : format(date) + " " + formatTime(date);
	}

	/**
	 * The date as the server expects it in a request value.
	 */
	public static String formatForValue(Date date) {
		// A fixed locale keeps the server value independent of the language the user chose.
		return format(date, VALUE_PATTERN, Locale.UK);
	}

	public static Date parse(String text) {
		return parse(text, Locale.UK);
	}

	/**
	 * Parses a server date, "yyyy-MM-dd HH:mm:ss". Empty or malformed text gives null.
	 */
	public static Date parse(String text, Locale locale) {
		if (text == null || text.length() == 0)
			return null;
		try {
			// Lenient by default and reads only a prefix: trailing text is ignored and a month of
			// 13 rolls over into the next year. Parsed in the default time zone.
			return new SimpleDateFormat(VALUE_PATTERN, locale).parse(text);
		} catch (ParseException e) {
			return null;
		}
	}
}
