package eu.pelravex.mobilebanking.ui.onlinemap;

import com.google.android.maps.GeoPoint;

/**
 * Updates the route to the given point when the route overlay has a destination
 */
final class InsideSearchAreaListener implements GeoPointCallback {
    private final eOnlineMapActivity activity;

    InsideSearchAreaListener(eOnlineMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPointSelected(GeoPoint point) {
        // The route is followed only when the overlay already has a destination; the outside
        // listener covers the opposite case.
        if (activity.routeLayer.isAvailable() && activity.routeOverlay.hasDestination()) {
            activity.routeLayer.setDestination(point);
            activity.routeLayer.update();
        }
    }
}
