// Stand-in for com.google.android.gms.maps.CameraUpdateFactory (not served by any registry): makes
// the camera changes that GoogleMap applies.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory
{
	/** Zooms to the given level. */
	public static CameraUpdate a(float zoom)
	{
		return new CameraUpdate(null, Float.valueOf(zoom), null, 0);
	}

	public static CameraUpdate newLatLng(LatLng latLng)
	{
		return new CameraUpdate(latLng, null, null, 0);
	}

	public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom)
	{
		return new CameraUpdate(latLng, Float.valueOf(zoom), null, 0);
	}

	/** Fits the bounds in the map, padding pixels from each edge. */
	public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding)
	{
		return new CameraUpdate(null, null, bounds, padding);
	}
}
