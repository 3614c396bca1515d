package app.commands;

import converters.StringConverter;

/**
 * Slot keys for SetCoRequest; indices 0 to 2 fill the three slots declared there.
 */
public interface SetCoKeys
{
	public static final StringConverter paramKey0 = new StringConverter(0);
	public static final StringConverter paramKey1 = new StringConverter(1);
	public static final StringConverter paramKey2 = new StringConverter(2);
	
}
