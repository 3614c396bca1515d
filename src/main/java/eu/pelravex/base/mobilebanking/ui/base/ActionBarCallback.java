package eu.pelravex.base.mobilebanking.ui.base;

/**
 * Receives the click of the title bar's action button.
 */
public interface ActionBarCallback {
	/**
	 * The only callback, run when the title bar's action button is clicked.
	 */
	void onBack();
}
