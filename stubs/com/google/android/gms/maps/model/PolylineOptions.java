// Stand-in for com.google.android.gms.maps.model.PolylineOptions (not served by any registry): what
// a polyline is added with: points, colour, width (a) and the two switches b() and c() that the
// route code turns on.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions
{
	private final List<LatLng> points = new ArrayList<LatLng>();
	private int color = 0xFF000000;
	private float width = 10.0F;
	private boolean geodesic;
	/**
	 * False by default here; the library's lines start visible.
	 */
	private boolean visible;

	public final PolylineOptions color(int color)
	{
		this.color = color;
		return this;
	}

	/** Sets the width in pixels. */
	public final PolylineOptions a(float width)
	{
		this.width = width;
		return this;
	}

	/** Draws the segments as geodesics. */
	public final PolylineOptions b()
	{
		this.geodesic = true;
		return this;
	}

	/** Makes the line visible. */
	public final PolylineOptions c()
	{
		this.visible = true;
		return this;
	}

	public final PolylineOptions addAll(Iterable<LatLng> points)
	{
		for (LatLng point : points)
		{
			this.points.add(point);
		}
		return this;
	}
}
