package eu.pelravex.mobilebanking.ui.onlinemap;

import com.google.android.maps.GeoPoint;

/**
 * Callback interface for receiving a map point chosen by the user or reported
 * by location updates.
 */
public interface GeoPointCallback {
	/**
	 * Called with a point that may be null when no location or marker is available.
	 */
	void onPointSelected(GeoPoint point);
}
