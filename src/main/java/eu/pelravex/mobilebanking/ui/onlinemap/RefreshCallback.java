package eu.pelravex.mobilebanking.ui.onlinemap;

/**
 * Lets other code ask an overlay to hide its call-out.
 */
public interface RefreshCallback {
	/**
	 * Hides the call-out if one is shown.
	 */
	void clearCallout();
}
