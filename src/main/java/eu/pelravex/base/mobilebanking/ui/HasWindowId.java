package eu.pelravex.base.mobilebanking.ui;

/**
 * A screen that knows the id of the window it shows.
 */
public interface HasWindowId {

	/**
	 * The activity returns -1 when it has no window definition.
	 */
	int getWindowId();
}
