package eu.pelravex.mobilebanking.ui.onlinemap;

import com.google.android.maps.GeoPoint;

/**
 * Moves the route start to the device location while no point is placed on the map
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
        if (activity.routeLayer.isAvailable() && !activity.routeOverlay.hasPoint()) {
            activity.routeLayer.setStartPoint(point);
            activity.routeLayer.showRoute();
        }
    }
}
