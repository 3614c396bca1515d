package app.session;

import converters.StringConverter;

/**
 * Slot keys for HelloRequest; paramKey8 and paramKey9 are declared but never filled there.
 */
public interface HelloKeys
{
	public static final StringConverter paramKey0 = new StringConverter(0);

	public static final StringConverter paramKey1 = new StringConverter(1);

	public static final StringConverter paramKey2 = new StringConverter(2);

	public static final StringConverter paramKey3 = new StringConverter(3);

	public static final StringConverter paramKey4 = new StringConverter(4);

	public static final StringConverter paramKey5 = new StringConverter(5);

	public static final StringConverter paramKey6 = new StringConverter(6);

	public static final StringConverter paramKey7 = new StringConverter(7);

	public static final StringConverter paramKey8 = new StringConverter(8);

	public static final StringConverter paramKey9 = new StringConverter(9);
}
