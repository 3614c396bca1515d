package app.session;

import converters.ObjectConverter;
import converters.StringConverter;
import converters.ValueObjectConverter;

/**
 * Slot keys for AuthRequest; the converter type per index must match the value passed to it.
 */
public interface AuthKeys
{
	public static final StringConverter paramKey0 = new StringConverter(0);

	public static final StringConverter paramKey1 = new StringConverter(1);

	public static final ValueObjectConverter paramKey2 = new ValueObjectConverter(2);

	public static final ObjectConverter paramKey3 = new ObjectConverter(3);
}
