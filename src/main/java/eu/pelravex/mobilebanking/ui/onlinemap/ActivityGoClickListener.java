/*
 * Holds the activity passed at construction and hands each click, regardless of the clicked view,
 * to its toggleSearch method.
 */
package eu.pelravex.mobilebanking.ui.onlinemap;

import android.view.View;

/**
 * Shows or hides the activity's address search field.
 */
final class ActivityGoClickListener implements View.OnClickListener {
	final eOnlineMapActivity activity;

	ActivityGoClickListener(final eOnlineMapActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		this.activity.toggleSearch();
	}
}
