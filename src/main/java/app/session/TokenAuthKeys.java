/*
 * Holds the single string key, at index 0, for the TOKEN_AUTH code.
 */
package app.session;

import converters.StringConverter;

public interface TokenAuthKeys
{
	public static final StringConverter codeKey = new StringConverter(0);
}
