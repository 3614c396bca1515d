/*
 * Holds the single string key, at index 0, where ACTV_INIT carries the login.
 */
package app.session;

import converters.StringConverter;

public interface ActivationInitKeys
{
	public static final StringConverter loginKey = new StringConverter(0);
}
