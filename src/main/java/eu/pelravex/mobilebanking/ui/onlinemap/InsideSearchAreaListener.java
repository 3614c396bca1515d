package eu.pelravex.mobilebanking.ui.onlinemap;

import com.google.android.maps.GeoPoint;

/**
 * Moves the route start to a point placed on the map by a long press
 */
final class InsideSearchAreaListener implements GeoPointCallback {
    private final eOnlineMapActivity activity;

    InsideSearchAreaListener(eOnlineMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPointSelected(GeoPoint point) {
        // The route is followed only when the overlay has a point placed by the user; the outside
        // listener covers the opposite case.
        if (activity.routeLayer.isAvailable() && activity.routeOverlay.hasPoint()) {
            activity.routeLayer.setStartPoint(point);
            activity.routeLayer.showRoute();
        }
    }
}
