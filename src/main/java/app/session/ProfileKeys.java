/*
 * Holds the PROFILE keys: the string profile id at index 0 and a boolean save-as-default flag at
 * 1.
 */
package app.session;

import converters.BooleanConverter;
import converters.StringConverter;

public interface ProfileKeys
{
	public static final StringConverter profileIdKey = new StringConverter(0);
	public static final BooleanConverter saveAsDefaultKey = new BooleanConverter(1);
}
