// Stand-in for com.google.android.maps.Projection (not served by any registry): turns points into
// pixels of a Maps v1 MapView and back, for the view's centre, zoom and size, with the Web Mercator
// projection of 256-pixel tiles (zoom z: the world is 256 * 2^z pixels wide).
package com.google.android.maps;

import android.graphics.Point;

/**
 * A class here; in the library Projection is an interface.
 */
public class Projection
{
	private final GeoPoint center;
	private final int zoom;
	private final int width;
	private final int height;

	Projection(GeoPoint center, int zoom, int width, int height)
	{
		this.center = center;
		this.zoom = zoom;
		this.width = width;
		this.height = height;
	}

	/** The pixel of the point on the view, written into out (a new Point when out is null). */
	public Point toPixels(GeoPoint point, Point out)
	{
		if (out == null)
		{
			out = new Point();
		}
		double scale = worldSize(zoom);
		out.x = (int) Math.round((toWorldX(point.getLongitudeE6()) - toWorldX(center.getLongitudeE6())) * scale + width / 2.0);
		out.y = (int) Math.round((toWorldY(point.getLatitudeE6()) - toWorldY(center.getLatitudeE6())) * scale + height / 2.0);
		return out;
	}

	/** The point under the pixel x, y of the view. */
	public GeoPoint fromPixels(int x, int y)
	{
		double scale = worldSize(zoom);
		double worldX = toWorldX(center.getLongitudeE6()) + (x - width / 2.0) / scale;
		double worldY = toWorldY(center.getLatitudeE6()) + (y - height / 2.0) / scale;
		return new GeoPoint((int) Math.round(fromWorldY(worldY) * 1E6), (int) Math.round(fromWorldX(worldX) * 1E6));
	}

	/** Pixels across the whole world at this zoom. */
	static double worldSize(int zoom)
	{
		return 256.0 * Math.pow(2.0, zoom);
	}

	/** Longitude (microdegrees) to 0..1 across the world. */
	static double toWorldX(int longitudeE6)
	{
		return (longitudeE6 / 1E6 + 180.0) / 360.0;
	}

	/** Latitude (microdegrees) to 0 (north) .. 1 (south). */
	static double toWorldY(int latitudeE6)
	{
		double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitudeE6 / 1E6))));
		return 0.5 - Math.log((1.0 + sin) / (1.0 - sin)) / (4.0 * Math.PI);
	}

	static double fromWorldX(double x)
	{
		return x * 360.0 - 180.0;
	}

	static double fromWorldY(double y)
	{
		return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1.0 - 2.0 * y))));
	}
}
