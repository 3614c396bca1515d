// Stand-in for com.google.android.maps.MyLocationOverlay (not served by any registry): the
// device's position on a Maps v1 MapView. enableMyLocation listens to the LocationManager's enabled
// providers; each fix is kept, the Runnables given to runOnFirstFix run on the first one, and the
// position is drawn as a dot inside its accuracy circle.
package com.google.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.List;

public class MyLocationOverlay extends Overlay implements LocationListener
{
	private final Context context;
	private final MapView mapView;
	private final List<Runnable> firstFixRunnables = new ArrayList<Runnable>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private boolean enabled;
	private Location lastFix;

	public MyLocationOverlay(Context context, MapView mapView)
	{
		this.context = context;
		this.mapView = mapView;
	}

	/** Starts listening; returns false when no provider is enabled. */
	public boolean enableMyLocation()
	{
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		boolean listening = false;
		try
		{
			for (String provider : manager.getProviders(true))
			{
				manager.requestLocationUpdates(provider, 0L, 0.0F, this);
				listening = true;
			}
		}
		catch (SecurityException e)
		{
			e.printStackTrace();
		}
		enabled = listening;
		return listening;
	}

	public void disableMyLocation()
	{
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		manager.removeUpdates(this);
		enabled = false;
	}

	/** Runs the Runnable now if a fix is known, else on the first fix; returns whether it ran now. */
	public boolean runOnFirstFix(Runnable runnable)
	{
		if (lastFix != null)
		{
			runnable.run();
			return true;
		}
		firstFixRunnables.add(runnable);
		return false;
	}

	/** The last fix as a point, or null before the first fix. */
	public GeoPoint getMyLocation()
	{
		if (lastFix == null)
		{
			return null;
		}
		return new GeoPoint((int) (lastFix.getLatitude() * 1E6), (int) (lastFix.getLongitude() * 1E6));
	}

	@Override
	public void onLocationChanged(Location location)
	{
		boolean first = lastFix == null;
		lastFix = location;
		if (first)
		{
			List<Runnable> runnables = new ArrayList<Runnable>(firstFixRunnables);
			firstFixRunnables.clear();
			for (Runnable runnable : runnables)
			{
				runnable.run();
			}
		}
		mapView.postInvalidate();
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow)
	{
		if (!shadow && enabled && lastFix != null)
		{
			drawMyLocation(canvas, mapView, lastFix, getMyLocation(), lastFix.getTime());
		}
	}

	/** Draws the accuracy circle and a dot at the position. */
	protected void drawMyLocation(Canvas canvas, MapView mapView, Location lastFix, GeoPoint myLocation, long when)
	{
		Point center = mapView.getProjection().toPixels(myLocation, null);
		float[] metresPerDegree = new float[1];
		Location.distanceBetween(lastFix.getLatitude(), lastFix.getLongitude(), lastFix.getLatitude(), lastFix.getLongitude() + 1, metresPerDegree);
		GeoPoint edge = new GeoPoint(myLocation.getLatitudeE6(),
				(int) ((lastFix.getLongitude() - lastFix.getAccuracy() / metresPerDegree[0]) * 1E6));
		int radius = center.x - mapView.getProjection().toPixels(edge, null).x;
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(0x303366ff);
		canvas.drawCircle(center.x, center.y, radius, paint);
		paint.setColor(0xff3366ff);
		canvas.drawCircle(center.x, center.y, 8.0F, paint);
	}
}
