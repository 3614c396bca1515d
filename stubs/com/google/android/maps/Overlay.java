// Stand-in for com.google.android.maps.Overlay (not served by any registry): a layer over a Maps v1
// MapView, drawn and given touches and taps by the view; by default it draws nothing and takes no
// event.
package com.google.android.maps;

import android.graphics.Canvas;
import android.view.MotionEvent;

public abstract class Overlay
{
	public void draw(Canvas canvas, MapView mapView, boolean shadow)
	{
	}

	public boolean onTouchEvent(MotionEvent event, MapView mapView)
	{
		return false;
	}

	public boolean onTap(GeoPoint point, MapView mapView)
	{
		return false;
	}
}
