// Stand-in for com.google.android.gms.maps.Projection (not served by any registry): turns the
// camera and the size of the map view into the visible region (a()), with the Web Mercator
// projection of 256-pixel tiles (zoom z: the world is 256 * 2^z pixels wide).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection
{
	private final CameraPosition camera;
	private final int width;
	private final int height;

	Projection(CameraPosition camera, int width, int height)
	{
		this.camera = camera;
		this.width = width;
		this.height = height;
	}

	/** The visible region. */
	public final VisibleRegion a()
	{
		LatLng southwest = fromScreen(0, height);
		LatLng northeast = fromScreen(width, 0);
		return new VisibleRegion(new LatLngBounds(southwest, northeast));
	}

	final LatLng fromScreen(float x, float y)
	{
		double scale = worldSize(camera.c);
		double worldX = toWorldX(camera.b.longitude) + (x - width / 2.0) / scale;
		double worldY = toWorldY(camera.b.latitude) + (y - height / 2.0) / scale;
		// Longitude is not wrapped here, so points past the antimeridian give values beyond ±180,
		// which the library's LatLng would wrap.
		return new LatLng(fromWorldY(worldY), fromWorldX(worldX));
	}

	final float[] toScreen(LatLng point)
	{
		double scale = worldSize(camera.c);
		double x = (toWorldX(point.longitude) - toWorldX(camera.b.longitude)) * scale + width / 2.0;
		double y = (toWorldY(point.latitude) - toWorldY(camera.b.latitude)) * scale + height / 2.0;
		return new float[] { (float) x, (float) y };
	}

	/** Pixels across the whole world at this zoom. */
	static double worldSize(float zoom)
	{
		return 256.0 * Math.pow(2.0, zoom);
	}

	/** Longitude to 0..1 across the world. */
	static double toWorldX(double longitude)
	{
		return (longitude + 180.0) / 360.0;
	}

	/** Latitude to 0 (north) .. 1 (south). */
	static double toWorldY(double latitude)
	{
		double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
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
