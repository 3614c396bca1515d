/*
 * Holds the single string key, at index 0, for the CHANGE_PIN code.
 */
package app.session;

import converters.StringConverter;

public interface ChangePinKeys
{
	public static final StringConverter codeKey = new StringConverter(0);
}
