/*
 * On click, moves the map to the device position reported by the map view's location overlay,
 * clearing any placed route point first.
 */
package eu.pelravex.mobilebanking.ui.onlinemap;

import android.view.View;

import com.google.android.maps.GeoPoint;

/**
 * Click listener for moving map to user's current position
 */
final class MyLocationClickListener implements View.OnClickListener {
    private final eOnlineMapActivity activity;

    MyLocationClickListener(eOnlineMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GeoPoint startPoint = activity.mapView.getMyLocationOverlay().getMyLocation();
        // With no location fix yet, the click does nothing.
        if (startPoint != null) {
            activity.routeOverlay.clear();
            activity.mapView.getController().animateTo(startPoint);
            activity.mapView.scheduleCenterUpdate();
        }
    }
}
