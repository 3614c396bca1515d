/*
 * Holds the single string key, at index 0, for the transfer id sent by CONFIRM_FX.
 */
package app.commands;

import converters.StringConverter;

public interface ConfirmFxKeys
{
	public static final StringConverter transferIdKey = new StringConverter(0);
}
