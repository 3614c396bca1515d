/*
 * Serializable record pairing a numeric window id with an activity class and a fragment class; the
 * id is set only through the constructor, while the two classes can be replaced later through
 * their setters.
 */
package eu.pelravex.mobilebanking.system;

import java.io.Serializable;

public final class WindowDefinition implements Serializable {

	protected Integer windowId;
	protected Class activityClass;
	protected Class fragmentClass;

	public WindowDefinition() {
	}

	public WindowDefinition(Integer windowId, Class activityClass, Class fragmentClass) {
		super();

		this.windowId = windowId;

		this.activityClass = activityClass;
		this.fragmentClass = fragmentClass;
	}

	public final String getId() {
		// The no-argument constructor leaves windowId null, so calling getId on such an instance
		// throws NullPointerException.
		return windowId.toString();
	}

	public final void setActivityClass(Class activityClass) {
		this.activityClass = activityClass;
	}

	public final Class getActivityClass() {
		return activityClass;
	}

	public final void setFragmentClass(Class fragmentClass) {
		this.fragmentClass = fragmentClass;
	}

	public final Class getFragmentClass() {
		return fragmentClass;
	}

	@Override
	public final String toString() {
		// Null classes print as "null" instead of failing, and a null id is concatenated as "null"
		// by string concatenation.
		return "Window Definition for window with Id: " + windowId +
                "\n Activivty Class: " + (activityClass != null ? activityClass.getCanonicalName() : "null") +
                "\n Fragment Class: " + (fragmentClass != null ? fragmentClass.getCanonicalName() : "null");
	}
}
