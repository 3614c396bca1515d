package app.commands;

import converters.StringConverter;

/**
 * Slot key for ConfirmFxRequest; the index matches the one-slot size passed to super.
 */
public interface ConfirmFxKeys
{
	public static final StringConverter paramKey0 = new StringConverter(0);
}
