package eu.pelravex.mobilebanking.ui.onlinemap;

import com.google.android.maps.GeoPoint;

/**
 * Updates the route to the given point when the route overlay has no destination
 */
final class OutsideSearchAreaListener implements GeoPointCallback {
    private final eOnlineMapActivity activity;

    OutsideSearchAreaListener(eOnlineMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPointSelected(GeoPoint point) {
        // The inverse condition of the inside listener, so for a given overlay state at most one
        // of the two updates the route.
        if (activity.routeLayer.isAvailable() && !activity.routeOverlay.hasDestination()) {
            activity.routeLayer.setDestination(point);
            activity.routeLayer.update();
        }
    }
}
