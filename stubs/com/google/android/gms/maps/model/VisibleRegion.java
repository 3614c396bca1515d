// Stand-in for com.google.android.gms.maps.model.VisibleRegion (not served by any registry): the
// part of the map shown on the screen, as the bounds f.
package com.google.android.gms.maps.model;

public final class VisibleRegion
{
	public final LatLngBounds f;

	/**
	 * Only the bounds; the library also keeps the four corners.
	 */
	public VisibleRegion(LatLngBounds bounds)
	{
		this.f = bounds;
	}
}
