package app.session;

import converters.StringConverter;

/**
 * Slot key for ChangePinRequest; index 0 is its only slot.
 */
public interface ChangePinKeys
{
	public static final StringConverter paramKey0 = new StringConverter(0);
}
