package eu.pelravex.mobilebanking.ui.currency_new;

/**
 * How the changes grid of the selected currency shows its values: as rates or as changes in
 * percent.
 */
public enum RateMode {
	/**
	 * Actual shows the rate grid and Changes the percent grid. Exactly one of them is visible.
	 */
	Actual,
	Changes
}
