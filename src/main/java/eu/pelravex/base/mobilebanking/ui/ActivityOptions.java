package eu.pelravex.base.mobilebanking.ui;

import services.NamedService;

/**
 * Options of a fragment host, found under FRAGMENT_ACTIVITY_OPTIONS: which windows show the sub
 * action bar, and whether fragments set the activity title.
 */
public interface ActivityOptions extends NamedService {

	/**
	 * The window id is a String here, while HasWindowId reports an int.
	 */
	boolean isSubActionBarEnabled(String windowId);

	boolean isSetTitleEnabled();
}
