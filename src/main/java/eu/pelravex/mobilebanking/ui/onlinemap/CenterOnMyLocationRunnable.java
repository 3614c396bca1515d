/*
 * When run, reads the current fix from the map's my-location overlay and centers the map on that
 * point.
 */
package eu.pelravex.mobilebanking.ui.onlinemap;

import com.google.android.maps.GeoPoint;

final class CenterOnMyLocationRunnable implements Runnable {
	final eMapView mapView;

	CenterOnMyLocationRunnable(final eMapView view) {
		super();
		this.mapView = view;
	}

	@Override
	public final void run() {
		final GeoPoint point = this.mapView.myLocationOverlay.getMyLocation();
		this.mapView.centerOn(point);
	}
}
