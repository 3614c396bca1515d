package eu.pelravex.base.mobilebanking.ui;

/**
 * An activity that shows windows; the active one is the window shown last.
 */
public interface WindowHost {

	/**
	 * The activity falls back to its own window id when its back stack is empty.
	 */
	int getActiveWindowId();
}
