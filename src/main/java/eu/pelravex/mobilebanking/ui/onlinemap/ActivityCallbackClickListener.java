/*
 * Click listener that clears the route on the map activity it was built with, whatever view was
 * clicked.
 */
package eu.pelravex.mobilebanking.ui.onlinemap;

import android.view.View;

final class ActivityCallbackClickListener implements View.OnClickListener {
	final eOnlineMapActivity activity;

	ActivityCallbackClickListener(final eOnlineMapActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		this.activity.clearRoute();
	}
}
