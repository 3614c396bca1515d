package app.session;

import converters.StringConverter;

/**
 * Slot keys for ChangePassRequest: old password at 0, new at 1.
 */
public interface ChangePassKeys
{
	public static final StringConverter paramKey0 = new StringConverter(0);

	public static final StringConverter paramKey1 = new StringConverter(1);
}
