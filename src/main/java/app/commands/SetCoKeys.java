/*
 * Defines the three SET_CO string keys at indexes 0, 1 and 2, which SetCoRequest fills with data,
 * code and title.
 */
package app.commands;

import converters.StringConverter;

public interface SetCoKeys
{
	public static final StringConverter operationKey = new StringConverter(0);
	public static final StringConverter codeKey = new StringConverter(1);
	public static final StringConverter titleKey = new StringConverter(2);
	
}
