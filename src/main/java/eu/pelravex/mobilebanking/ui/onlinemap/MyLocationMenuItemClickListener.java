/*
 * Menu item counterpart of the my-location button: clears the placed route point, animates the map
 * to the current position and schedules a center update.
 */
package eu.pelravex.mobilebanking.ui.onlinemap;

import com.actionbarsherlock.view.MenuItem;
import com.google.android.maps.GeoPoint;

/**
 * Listener of menu item moving map to user's current position
 */
final class MyLocationMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    private final eOnlineMapActivity activity;

    MyLocationMenuItemClickListener(eOnlineMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        GeoPoint startPoint = activity.mapView.getMyLocationOverlay().getMyLocation();
        // Nothing happens until the location overlay has a fix.
        if (startPoint != null) {
            activity.routeOverlay.clear();
            activity.mapView.getController().animateTo(startPoint);
            activity.mapView.scheduleCenterUpdate();
        }
        // The click counts as handled even without a fix.
        return true;
    }
}
