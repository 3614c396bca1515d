// Stand-in for com.google.android.gms.maps.CameraUpdate (not served by any registry): a change of
// the camera, made by CameraUpdateFactory and applied by GoogleMap. It holds a new target, a new
// zoom, or bounds to fit with a padding; what it leaves unset keeps the current value.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate
{
	private final LatLng target;
	private final Float zoom;
	private final LatLngBounds bounds;
	private final int padding;

	CameraUpdate(LatLng target, Float zoom, LatLngBounds bounds, int padding)
	{
		this.target = target;
		this.zoom = zoom;
		this.bounds = bounds;
		this.padding = padding;
	}

	/**
	 * The camera after this update, for a map of the given size; fitting bounds needs a map that
	 * has been laid out.
	 */
	final CameraPosition apply(CameraPosition current, int width, int height, float minZoom, float maxZoom)
	{
		LatLng newTarget = target != null ? target : current.b;
		float newZoom = zoom != null ? zoom.floatValue() : current.c;
		if (bounds != null)
		{
			if (width == 0 || height == 0)
			{
				throw new IllegalStateException("Map size should not be 0. Most likely, layout has not yet occured for the map view.");
			}
			double west = Projection.toWorldX(bounds.b.longitude);
			double east = Projection.toWorldX(bounds.c.longitude);
			double north = Projection.toWorldY(bounds.c.latitude);
			double south = Projection.toWorldY(bounds.b.latitude);
			newTarget = new LatLng(Projection.fromWorldY((north + south) / 2.0), Projection.fromWorldX((west + east) / 2.0));
			double spanX = Math.max(east - west, 1e-12);
			double spanY = Math.max(south - north, 1e-12);
			double fitX = Math.max(width - 2 * padding, 1) / (256.0 * spanX);
			double fitY = Math.max(height - 2 * padding, 1) / (256.0 * spanY);
			newZoom = (float) (Math.log(Math.min(fitX, fitY)) / Math.log(2.0));
		}
		newZoom = Math.max(minZoom, Math.min(maxZoom, newZoom));
		return new CameraPosition(newTarget, newZoom);
	}
}
