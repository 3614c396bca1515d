/*
 * Holds the single string key, at index 0, for the TOKEN_INIT client id.
 */
package app.session;

import converters.StringConverter;

public interface TokenInitKeys
{
	public static final StringConverter clientIdKey = new StringConverter(0);
}
