/*
 * Date format kinds; DateFormatter picks how it builds its formatter by switching on this value.
 */
package app.config4;

public enum DateFormatType {
	BANK_FORMAT,
	BASED_ON_USER_SETTINGS,
	BASED_ON_USER_SETTINGS_WITH_CHANGE_LANGUAGE,
	STANDARD_ELD_FORMAT
}
