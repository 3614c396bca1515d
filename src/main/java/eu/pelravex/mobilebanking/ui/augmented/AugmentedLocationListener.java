package eu.pelravex.mobilebanking.ui.augmented;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/**
 * Listener aplikacji (lokalizator)
 */
final class AugmentedLocationListener implements LocationListener {
	/**
	 * Holds the owning fragment and writes its lastLocation directly.
	 */
	final AugmentedActivity2 activity;

	/**
	 * Konstruktor
	 * 
	 * @param activity
	 *            activity
	 */
	AugmentedLocationListener(AugmentedActivity2 activity) {
		this.activity = activity;

	}

	@Override
	public final void onLocationChanged(Location location) {
		// New coordinates are sent to the presenter only after moving more than 50 m since the
		// previous fix, which limits data requests; the display is still updated on every fix.
		if (activity.lastLocation != null) {
			float deltaDistance = activity.lastLocation.distanceTo(location);
			if (deltaDistance > 50)
				((AugmentedPresenter) activity.ensureSubActionBar())
						.saveCoordinates(location.getLongitude(), location
								.getLatitude());
		}

		activity.lastLocation = location;
		activity.updateLocation(activity.lastLocation);
	}

	@Override
	public final void onProviderDisabled(String provider) {

	}

	@Override
	public final void onProviderEnabled(String provider) {

	}

	@Override
	public final void onStatusChanged(String provider, int status, Bundle extras) {

	}
}
