package app.session;

import converters.BooleanConverter;
import converters.IntegerConverter;
import converters.StringConverter;

/**
 * Slot keys for LoginInitRequest; windowKey is only filled by the three-argument constructor.
 */
public interface LoginInitKeys
{
	public static final StringConverter loginKey = new StringConverter(0);

	public static final BooleanConverter firstLoginKey = new BooleanConverter(1);

	public static final IntegerConverter windowKey = new IntegerConverter(2);
}
