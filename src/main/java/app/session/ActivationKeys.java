package app.session;

import converters.StringConverter;

/**
 * Slot keys for ActivationRequest; indices 0 to 7 must stay in step with the eight slots declared
 * there.
 */
public interface ActivationKeys
{
	public static final StringConverter paramKey0 = new StringConverter(0);

	public static final StringConverter paramKey1 = new StringConverter(1);

	public static final StringConverter paramKey2 = new StringConverter(2);

	public static final StringConverter paramKey3 = new StringConverter(3);

	public static final StringConverter paramKey4 = new StringConverter(4);

	public static final StringConverter paramKey5 = new StringConverter(5);

	public static final StringConverter paramKey6 = new StringConverter(6);

	public static final StringConverter paramKey7 = new StringConverter(7);
}
