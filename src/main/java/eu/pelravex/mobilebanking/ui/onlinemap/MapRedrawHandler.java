/*
 * Handles message 1, which RegionChangeRunnable posts with a 500 ms delay, by snapshotting the
 * visible map region.
 */
package eu.pelravex.mobilebanking.ui.onlinemap;

import android.os.Handler;
import android.os.Message;

final class MapRedrawHandler extends Handler {
	final eMapView mapView;

	MapRedrawHandler(final eMapView view) {
		super();
		this.mapView = view;
	}

	@Override
	public final void handleMessage(final Message message) {
		if (message.what == 1) {
			// While the map is hidden the message is dropped, so no region is stored or
			// dispatched.
			if (this.mapView.isShown()) {
				final MapRegion regionChange = new MapRegion(this.mapView);
				this.mapView.trackingListener = regionChange;
				this.mapView.dispatchOverlayItem(regionChange);
				this.mapView.postInvalidate();
			}
		}
	}
}
