package eu.pelravex.mobilebanking.ui.settings;

/**
 * Possible view layouts
 */
public enum LayoutMode {
	/**
	 * Declaration order gives each value its ordinal.
	 */
	Grid, List, Wheel

}
