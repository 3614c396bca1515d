/*
 * Location overlay that passes position updates to the map's mapListener as a GeoPoint, skipping
 * small moves.
 */
package eu.pelravex.mobilebanking.ui.onlinemap;

import android.content.Context;
import android.location.Location;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;

final class MyLocationUpdateOverlay extends PositionOverlay {
	final eMapView mapView;
	private Location lastLocation;

	MyLocationUpdateOverlay(final eMapView view, final Context context,
			final MapView map) {
		super(context, map);
		this.mapView = view;
	}

	@Override
	public final synchronized void onLocationChanged(final Location loc) {
		// The base overlay is updated first, even for moves that are filtered out below.
		super.onLocationChanged(loc);
		if (this.lastLocation != null) {
			// Fixes within 10 m of the last accepted one return early without replacing it, so
			// slow drift adds up until it passes 10 m.
			if (loc.distanceTo(this.lastLocation) <= 10.0F) {
				return;
			}
		}
		// Recorded even when no listener is set or the map is hidden.
		this.lastLocation = loc;
		if (this.mapView.mapListener != null) {
			if (this.mapView.isShown()) {
				final GeoPoint point = this.mapView.myLocationOverlay.getMyLocation();
				final GeoPointCallback listener = this.mapView.mapListener;
				final MyLocationOverlay old = this.mapView.myLocationOverlay;
				listener.onPointSelected(point);
			}
		}
	}
}
