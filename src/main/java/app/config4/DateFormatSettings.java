/*
 * Mutable pair of a date format type and a pattern, both null until a caller assigns them.
 */
package app.config4;

public final class DateFormatSettings {
	public DateFormatType formatType;
	public String pattern;
	
	public DateFormatSettings() {
		formatType = null;
		pattern = null;
	}
}
