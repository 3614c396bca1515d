/*
 * Holds the single string key, at index 0, for the INIT_AUTH request code.
 */
package app.session;

import converters.StringConverter;

public interface InitAuthKeys
{
	public static final StringConverter requestCodeKey = new StringConverter(0);
}
