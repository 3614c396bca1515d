/*
 * Declares the seven ACTV_AUTH keys: string keys at indexes 0 to 5 and a boolean key at 6.
 * ActivationAuthRequest fills only the login, password and phone, at indexes 0 to 2.
 */
package app.session;

import converters.BooleanConverter;
import converters.StringConverter;

public interface ActivationAuthKeys
{
	public static final StringConverter loginKey = new StringConverter(0);

	public static final StringConverter passwordKey = new StringConverter(1);

	public static final StringConverter phoneKey = new StringConverter(2);

	public static final StringConverter paramKey3 = new StringConverter(3);

	public static final StringConverter paramKey4 = new StringConverter(4);

	public static final StringConverter paramKey5 = new StringConverter(5);

	public static final BooleanConverter paramKey6 = new BooleanConverter(6);
}
