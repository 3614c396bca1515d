package app.session;

import converters.BooleanConverter;
import converters.IntegerConverter;
import converters.StringConverter;

/**
 * Slot keys for LoginInitRequest; paramKey2 is only filled by the three-argument constructor.
 */
public interface LoginInitKeys
{
	public static final StringConverter paramKey0 = new StringConverter(0);

	public static final BooleanConverter paramKey1 = new BooleanConverter(1);

	public static final IntegerConverter paramKey2 = new IntegerConverter(2);
}
