package app.session;

import converters.StringConverter;

/**
 * Slot key for ActivationInitRequest; index 0 is its only slot.
 */
public interface ActivationInitKeys
{
	public static final StringConverter paramKey0 = new StringConverter(0);
}
