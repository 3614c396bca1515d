/*
 * Integer identifiers sharing the prefix 0x7f0a, one per name, exposed as public static fields.
 */
package app.resources;

public final class BoolIds {
	/**
	 * The fields are static but not final, so they are not compile-time constants, cannot serve as
	 * switch labels and can be reassigned; declaration order differs from numeric order.
	 */
	public static int abs__action_bar_embed_tabs = 0x7f0a0000;
	public static int abs__action_bar_expanded_action_views_exclusive = 0x7f0a0002;
	public static int abs__config_actionMenuItemAllCaps = 0x7f0a0004;
	public static int abs__config_allowActionMenuItemTextWithIcon = 0x7f0a0005;
	public static int abs__config_showMenuShortcutsWhenKeyboardPresent = 0x7f0a0003;
	public static int abs__split_action_bar_is_narrow = 0x7f0a0001;
	public static int default_circle_indicator_centered = 0x7f0a0006;
	public static int default_circle_indicator_snap = 0x7f0a0007;
	public static int default_line_indicator_centered = 0x7f0a0008;
	public static int default_title_indicator_selected_bold = 0x7f0a0009;
	public static int default_underline_indicator_fades = 0x7f0a000a;
	public static int is_tablet = 0x7f0a000b;
	public static int is_tablet_10 = 0x7f0a000d;
	public static int is_tablet_7 = 0x7f0a000c;
}
