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
	final AugmentedFragment activity;

	/**
	 * Position last sent to the presenter.
	 */
	private Location sentLocation;

	/**
	 * Konstruktor
	 * 
	 * @param activity
	 *            activity
	 */
	AugmentedLocationListener(AugmentedFragment activity) {
		this.activity = activity;

	}

	@Override
	public final void onLocationChanged(Location location) {
		// New coordinates are sent to the presenter on the first fix and then only after moving
		// more than 50 m since the last position sent, which limits data requests; the display is
		// still updated on every fix.
		if (sentLocation == null || sentLocation.distanceTo(location) > 50) {
			((AugmentedPresenter) activity.getBankingController())
					.saveCoordinates(location.getLongitude(), location
							.getLatitude());
			sentLocation = location;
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
