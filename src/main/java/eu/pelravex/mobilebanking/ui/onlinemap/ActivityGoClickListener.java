package eu.pelravex.mobilebanking.ui.onlinemap;

import android.view.View;

/**
 * Runs the activity's pending action.
 */
final class ActivityGoClickListener implements View.OnClickListener {
	final eOnlineMapActivity activity;

	ActivityGoClickListener(final eOnlineMapActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		this.activity.runPendingAction();
	}
}
