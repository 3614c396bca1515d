package eu.pelravex.mobilebanking.ui.onlinemap;

import android.view.View;

/**
 * Opens the filter window. The activity's presenter must be an OnlineMapPresenter, or the cast
 * fails.
 */
final class ModeClickListener implements View.OnClickListener {
	final eOnlineMapActivity activity;

	ModeClickListener(final eOnlineMapActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		((OnlineMapPresenter) this.activity.getPresenter()).showRouteWindow();
	}
}
