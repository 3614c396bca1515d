package eu.pelravex.mobilebanking.ui.onlinemap;

import android.location.Address;
import android.location.Geocoder;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.google.android.maps.GeoPoint;

import app.util.Logger;

import java.io.IOException;
import java.util.List;

/**
 * Gesture detection for a long press, which will place the marker on the
 * location tapped.
 */
final class MapLongPressListener extends GestureDetector.SimpleOnGestureListener {
	final AddressMarkerOverlay overlay;

	MapLongPressListener(final AddressMarkerOverlay overlay) {
		super();
		this.overlay = overlay;
	}

	@Override
	public final boolean onDown(final MotionEvent e) {
		// Returning false from onDown still lets the detector report long presses and single taps.
		return false;
	}

	@Override
	public final boolean onFling(final MotionEvent e1, final MotionEvent e2,
			final float velocityX, final float velocityY) {
		return false;
	}

	/**
	 * Creates a marker on the map at the point tapped by the user; also
	 * executes a call to the GeoPointCallback, if there is one
	 */
	@Override
	public final void onLongPress(final MotionEvent event) {
		final float x = event.getX();
		final float y = event.getY();
		final GeoPoint point = this.overlay.mapView.getProjection().fromPixels(
				(int) x, (int) y);
		// The geocoder call runs on the calling UI thread and can block it while the lookup
		// completes.
		final Geocoder g = new Geocoder(this.overlay.mapView.getContext());
		try {
			// Microdegrees are converted back to degrees, and only one result is requested.
			final List<Address> addresses = g.getFromLocation(
					point.getLatitudeE6() / 1.0E6D,
					point.getLongitudeE6() / 1.0E6D, 1);
			if (addresses != null && addresses.size() != 0) {
				this.overlay.setPointWithAddress(point, addresses.get(0));
			} else {
				this.overlay.setPoint(point);
			}
		} catch (final IOException ex) {
			// On an I/O failure the marker is still moved, just without an address.
			ex.printStackTrace();
			this.overlay.setPoint(point);
		}
		if (this.overlay.listener != null) {
			this.overlay.listener.onPointSelected(this.overlay.point);
		}
		this.overlay.mapView.invalidate();
	}

	@Override
	public final boolean onScroll(final MotionEvent e1, final MotionEvent e2,
			final float distanceX, final float distanceY) {
		return false;
	}

	@Override
	public final void onShowPress(final MotionEvent event) {
	}

	@Override
	public final boolean onSingleTapUp(final MotionEvent event) {
		boolean handled = false;
		// A tap on the marker toggles its call-out; a tap anywhere else hides it and is left for
		// other overlays.
		if (this.overlay.point != null && this.overlay.isHit(event)) {
			Logger.debug("isClicked", "true");
			if (this.overlay.callout != null) {
				this.overlay.hideCallout();
			} else {
				this.overlay.showCallout();
			}
			handled = true;
		} else {
			this.overlay.hideCallout();
			Logger.debug("isClicked", "false");
		}
		return handled;
	}
}
