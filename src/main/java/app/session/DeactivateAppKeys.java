/*
 * Holds the single string key, at index 0, for the DEACTIVATE_APP app id.
 */
package app.session;

import converters.StringConverter;

public interface DeactivateAppKeys
{
	public static final StringConverter appIdKey = new StringConverter(0);
}
