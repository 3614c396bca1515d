/*
 * Holds the single string key, at index 0, for the DEACTIVATE_TOKEN app id.
 */
package app.session;

import converters.StringConverter;

public interface DeactivateTokenKeys
{
	public static final StringConverter appIdKey = new StringConverter(0);
}
