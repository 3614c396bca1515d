/*
 * Declares the six LOGIN_AUTH keys: strings at indexes 0, 1, 2 and 4, a boolean at 3, and an enum
 * key bound to DeviceType at 5. LoginAuthRequest fills all six.
 */
package app.session;

import converters.BooleanConverter;
import converters.EnumConverter;
import converters.StringConverter;

public interface LoginAuthKeys
{
	public static final StringConverter loginKey = new StringConverter(0);

	public static final StringConverter passwordKey = new StringConverter(1);

	public static final StringConverter paramKey2 = new StringConverter(2);

	public static final BooleanConverter firstLoginKey = new BooleanConverter(3);

	public static final StringConverter paramKey4 = new StringConverter(4);

	public static final EnumConverter deviceTypeKey = new EnumConverter(5, DeviceType.class);
}
