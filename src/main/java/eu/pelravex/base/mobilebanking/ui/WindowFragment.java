package eu.pelravex.base.mobilebanking.ui;

import android.os.Bundle;

/**
 * A fragment that FragmentNavigator shows again with new arguments instead of creating it anew.
 */
public interface WindowFragment {

	/**
	 * Compares the given arguments with those the fragment already holds.
	 */
	boolean hasSameBundle(Bundle bundle);

	void updateBundle(Bundle bundle);

	void refresh();
}
