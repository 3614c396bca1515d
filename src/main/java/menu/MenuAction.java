/*
 * Lists eighteen action constants; reordering them changes their ordinal values.
 */
package menu;

public enum MenuAction
{
	ShowWindow,
	ShowSubmenu,
	Logout,
	DoNothing,
	Offline,
	ShowWebpage,
	ShowPhone,
	ShowSms,
	ShowEmail,
	Header,
	Skype,
	Profile,
	Facebook,
	Twitter,
	Youtube,
	Instagram,
	OpenVas,
	OpenVendor
}
