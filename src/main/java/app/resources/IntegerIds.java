/*
 * Integer identifiers numbered consecutively from 0x7f0c0000 to 0x7f0c000a in declaration order.
 */
package app.resources;

public final class IntegerIds {
	/**
	 * These are mutable statics rather than constants, so code reading them sees any reassignment.
	 */
	public static int abs__max_action_buttons = 0x7f0c0000;
	public static int default_circle_indicator_orientation = 0x7f0c0001;
	public static int default_title_indicator_footer_indicator_style = 0x7f0c0002;
	public static int default_title_indicator_line_position = 0x7f0c0003;
	public static int default_underline_indicator_fade_delay = 0x7f0c0004;
	public static int default_underline_indicator_fade_length = 0x7f0c0005;
	public static int dynamic_tiles_row = 0x7f0c0006;
	public static int default_map_zoom_lvl = 0x7f0c0007;
	public static int map_center_latitude_1E6 = 0x7f0c0008;
	public static int map_center_longitude_1E6 = 0x7f0c0009;
	public static int orientation = 0x7f0c000a;
}
