/*
 * Holds the CHANGE_PASS string keys: the old password at index 0 and the new one at 1.
 */
package app.session;

import converters.StringConverter;

public interface ChangePassKeys
{
	public static final StringConverter oldPasswordKey = new StringConverter(0);

	public static final StringConverter newPasswordKey = new StringConverter(1);
}
