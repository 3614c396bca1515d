package eu.pelravex.mobilebanking.ui.onlinemap;

import android.view.View;

import com.google.android.maps.GeoPoint;

final class MyLocationClickListener2 implements View.OnClickListener {
	final eOnlineMapActivity activity;

	MyLocationClickListener2(final eOnlineMapActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		final GeoPoint point = this.activity.mapView.getMyLocationOverlay()
				.getMyLocation();
		// Before the first fix this does nothing, so the existing route is kept.
		if (point != null) {
			this.activity.routeOverlay.clear();
			this.activity.mapView.getController().animateTo(point);
			this.activity.mapView.scheduleCenterUpdate();
		}
	}
}
