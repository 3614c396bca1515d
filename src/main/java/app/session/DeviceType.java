/*
 * Lists the device kinds that LoginAuthRequest sends through its enum key.
 */
package app.session;

public enum DeviceType
{
	STANDARD, MOBILE
}
