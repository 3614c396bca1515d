package eu.pelravex.mobilebanking.ui.onlinemap;

import android.location.Address;
import android.location.Geocoder;

import com.google.android.maps.GeoPoint;

import eu.pelravex.base.system.exceptions.ErrorReporter;

import java.util.List;

/**
 * Task looking up the position of the searched address
 */
final class GeocodeRunnable implements Runnable {
    final eOnlineMapActivity activity;
    final String query;

    GeocodeRunnable(eOnlineMapActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public final void run() {
        List<Address> results = null;
        try {
            Geocoder geocoder = new Geocoder(activity);
            // Asks for at most one result; a lookup failure leaves results null and falls through
            // to the "not found" path.
            results = geocoder.getFromLocationName(query, 1);
        } catch (Exception ignored) {
        }

        try {
            // The action bar is hidden whether or not an address was found.
            activity.runOnUiThread(new HideActionBarRunnable(this));

            if (results == null || results.size() == 0) {
                activity.runOnUiThread(new AddressNotFoundToastRunnable(this));

            } else {
                final Address address = results.get(0);
                // Degrees are converted to the integer microdegrees used by GeoPoint; for example,
                // 52.2297 becomes 52229700.
                final GeoPoint point = new GeoPoint((int) (address.getLatitude() * 1e6),
                        (int) (address.getLongitude() * 1e6));

                // These map and overlay calls are posted to the UI thread through runOnUiThread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            activity.getMapView().centerOn(point);

                            activity.routeOverlay.setAddress(address);
                            // The found address becomes the route start; the route is recalculated only when
                            // one is shown and the overlay now has a point.
                            if (activity.routeLayer.isAvailable() && activity.routeOverlay.hasPoint()) {
                                activity.routeLayer.setStartPoint(point);
                                activity.routeLayer.showRoute();
                            }
                        } catch (Exception ex) {
                            ErrorReporter.showError(ex, 5390);
                        }
                    }
                });
            }
        } catch (Exception ex) {
            ErrorReporter.showError(ex, 5390);
        }
    }
}
