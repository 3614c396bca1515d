/*
 * Declares eight string keys at indexes 0 to 7 for APP_ACTV. ActivationRequest fills all of them
 * in index order: terminal key, additional data, device id, app version, app name, connection
 * type, model and push id.
 */
package app.session;

import converters.StringConverter;

public interface ActivationKeys
{
	public static final StringConverter paramKey0 = new StringConverter(0);

	public static final StringConverter paramKey1 = new StringConverter(1);

	public static final StringConverter paramKey2 = new StringConverter(2);

	public static final StringConverter appVersionKey = new StringConverter(3);

	public static final StringConverter appNameKey = new StringConverter(4);

	public static final StringConverter connectionTypeKey = new StringConverter(5);

	public static final StringConverter modelKey = new StringConverter(6);

	public static final StringConverter pushIdKey = new StringConverter(7);
}
