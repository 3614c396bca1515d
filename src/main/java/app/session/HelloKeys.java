/*
 * Declares ten string keys at indexes 0 to 9 for HELLO, matching the ten slots that HelloRequest
 * declares. Indexes 0 to 7 carry the app id, connection type, app version, app name, model, OS
 * version, brand name and manufacturer.
 */
package app.session;

import converters.StringConverter;

/**
 * Slot keys for HelloRequest; paramKey8 and tokenKey are declared but never filled there.
 */
public interface HelloKeys
{
	public static final StringConverter appIdKey = new StringConverter(0);

	public static final StringConverter connectionTypeKey = new StringConverter(1);

	public static final StringConverter appVersionKey = new StringConverter(2);

	public static final StringConverter appNameKey = new StringConverter(3);

	public static final StringConverter modelKey = new StringConverter(4);

	public static final StringConverter osVersionKey = new StringConverter(5);

	public static final StringConverter brandNameKey = new StringConverter(6);

	public static final StringConverter manufacturerKey = new StringConverter(7);

	public static final StringConverter paramKey8 = new StringConverter(8);

	public static final StringConverter tokenKey = new StringConverter(9);
}
