/*
 * Handles the dialog shown when location providers are off. The negative button (-2) only
 * dismisses it. The positive button (-1) also starts the system location-source settings screen
 * from the presenter's activity.
 */
package eu.pelravex.mobilebanking.ui.onlinemap;

import android.content.DialogInterface;
import android.content.Intent;

final class LocationSettingsListener implements DialogInterface.OnClickListener {
	final OnlineMapPresenter presenter;

	LocationSettingsListener(OnlineMapPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case -2:
			dialog.dismiss();
			break;
		case -1:
			dialog.dismiss();
			Intent settingsIntent = new Intent(
					"android.settings.LOCATION_SOURCE_SETTINGS");
			presenter.getActivityContext().getContext().startActivity(settingsIntent);
		}

	}
}
