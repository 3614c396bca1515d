package app.session;

import converters.BooleanConverter;
import converters.EnumConverter;
import converters.StringConverter;

/**
 * Slot keys for LoginAuthRequest; index 3 is boolean and index 5 converts a DeviceType enum.
 */
public interface LoginAuthKeys
{
	public static final StringConverter paramKey0 = new StringConverter(0);

	public static final StringConverter paramKey1 = new StringConverter(1);

	public static final StringConverter paramKey2 = new StringConverter(2);

	public static final BooleanConverter paramKey3 = new BooleanConverter(3);

	public static final StringConverter paramKey4 = new StringConverter(4);

	public static final EnumConverter paramKey5 = new EnumConverter(5, DeviceType.class);
}
