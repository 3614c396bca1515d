// Stand-in for com.google.android.gms.maps.MapView (not served by any registry): the view that
// shows a GoogleMap. It is a FrameLayout so that it sits in layouts; it draws no tiles, hands taps
// and drags to its map, and keeps the map's camera across a saved instance state.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public class MapView extends FrameLayout
{
	private final GoogleMap map = new GoogleMap(this);
	private boolean resumed;
	private float downX;
	private float downY;
	private float lastX;
	private float lastY;
	private boolean dragging;

	public MapView(Context context)
	{
		super(context);
	}

	public MapView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public final GoogleMap getMap()
	{
		return map;
	}

	/** The map (the same as getMap()). */
	public final GoogleMap a()
	{
		return getMap();
	}

	/** Takes back the camera kept by onSaveInstanceState, if any. */
	public final void onCreate(Bundle savedInstanceState)
	{
		if (savedInstanceState != null && savedInstanceState.containsKey("MapView.zoom"))
		{
			LatLng target = new LatLng(savedInstanceState.getDouble("MapView.latitude"),
					savedInstanceState.getDouble("MapView.longitude"));
			map.setCamera(new CameraPosition(target, savedInstanceState.getFloat("MapView.zoom")));
		}
	}

	public final void onSaveInstanceState(Bundle outState)
	{
		CameraPosition camera = map.a();
		outState.putDouble("MapView.latitude", camera.b.latitude);
		outState.putDouble("MapView.longitude", camera.b.longitude);
		outState.putFloat("MapView.zoom", camera.c);
	}

	/** Resumes the map. */
	public final void b()
	{
		resumed = true;
	}

	/** Destroys the map: its markers and lines are removed. */
	public final void c()
	{
		resumed = false;
		map.c();
	}

	public final void onDestroy()
	{
		c();
	}

	/** The stand-in keeps no tiles or caches, so there is nothing to free. */
	public final void onLowMemory()
	{
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		super.onLayout(changed, left, top, right, bottom);
		if (getWidth() > 0 && getHeight() > 0)
		{
			map.onLoaded();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (!isEnabled() || !resumed)
		{
			return false;
		}
		int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
		// Only single-finger drags and taps reach the map here; unlike the library's view,
		// pinches, double taps and flings do not zoom or move it.
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			downX = lastX = event.getX();
			downY = lastY = event.getY();
			dragging = false;
			return true;
		case MotionEvent.ACTION_MOVE:
			if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > slop)
			{
				dragging = true;
			}
			if (dragging)
			{
				map.onDrag(event.getX() - lastX, event.getY() - lastY);
				lastX = event.getX();
				lastY = event.getY();
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (!dragging)
			{
				map.onTap(event.getX(), event.getY());
			}
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}
}
