package app.session;

import converters.StringConverter;

/**
 * Slot key for TokenAuthRequest; index 0 is its only slot.
 */
public interface TokenAuthKeys
{
	public static final StringConverter paramKey0 = new StringConverter(0);
}
