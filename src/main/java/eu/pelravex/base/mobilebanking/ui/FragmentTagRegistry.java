package eu.pelravex.base.mobilebanking.ui;

/**
 * Keeps the tags of the fragments attached to an activity.
 */
public interface FragmentTagRegistry {

	void registerTag(String tag);

	/**
	 * The activity keeps tags in a list: duplicates stay, and each unregister removes one.
	 */
	void unregisterTag(String tag);
}
