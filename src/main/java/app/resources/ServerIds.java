/*
 * Five integer identifiers with prefix 0x7f0d, declared out of numeric order, as mutable public
 * statics.
 */
package app.resources;

public final class ServerIds {
	public static int logcat_filter_items = 0x7f0d0000;
	public static int server_adres = 0x7f0d0001;
	public static int server_adres_debug = 0x7f0d0003;
	public static int server_names = 0x7f0d0002;
	public static int server_names_debug = 0x7f0d0004;
}
