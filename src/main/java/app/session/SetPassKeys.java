/*
 * Holds the single string key, at index 0, for the SET_PASS new password.
 */
package app.session;

import converters.StringConverter;

public interface SetPassKeys
{
	public static final StringConverter newPasswordKey = new StringConverter(0);
}
