/*
 * Debounces region changes: each run cancels any pending message 1 and schedules a new one 500 ms
 * later, so MapRedrawHandler takes a snapshot only after changes pause.
 */
package eu.pelravex.mobilebanking.ui.onlinemap;

import com.google.android.maps.GeoPoint;

final class RegionChangeRunnable implements Runnable {
	final eMapView mapView;
	final GeoPoint point;

	RegionChangeRunnable(final eMapView view, final GeoPoint point) {
		super();
		this.mapView = view;
		this.point = point;
	}

	@Override
	public final void run() {
		this.mapView.handler.removeMessages(1);
		this.mapView.handler.sendEmptyMessageDelayed(1, 500L);
		if (this.mapView.selectedLayer != null) {
			final MapEventMarker selectedLayer = this.mapView.selectedLayer;
			final GeoPoint point = this.point;
		}
		// The selected layer is cleared on every run, whether or not one was set.
		this.mapView.selectedLayer = null;
	}
}
