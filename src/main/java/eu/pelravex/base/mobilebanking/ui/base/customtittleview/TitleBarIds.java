package eu.pelravex.base.mobilebanking.ui.base.customtittleview;

import app.resources.ViewIds;

/**
 * The elements of the custom title bar, by view id.
 */
public final class TitleBarIds {
	/**
	 * Each constant is the same id as in ViewIds, so renaming a view id there means renaming it
	 * here.
	 */
	public static final int homeButton = ViewIds.pelravex_action_bar_home_button;
	public static final int centerImage = ViewIds.pelravex_action_bar_center_image;
	public static final int title = ViewIds.pelravex_action_bar_title;
	public static final int progress = ViewIds.pelravex_action_bar_progress;
	public static final int leftButton = ViewIds.pelravex_action_bar_button_left;
	public static final int middleButton = ViewIds.pelravex_action_bar_button_middle;
	public static final int rightButton = ViewIds.pelravex_action_bar_button_right;

	/**
	 * Holds constants only and is never instantiated.
	 */
	private TitleBarIds() {
	}
}
