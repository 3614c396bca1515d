// Stand-in for com.google.android.maps.MapView (not served by any registry): the view of a Maps v1
// map. It is a ViewGroup so that it sits in layouts and holds views pinned to points
// (MapView.LayoutParams). It draws no tiles; it keeps its centre, zoom and settings, draws its
// overlays, hands them touches and taps, and pans under a drag.
package com.google.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup
{
	/**
	 * Fixed here; the library's maximum depends on the map data at the centre.
	 */
	private static final int MAX_ZOOM = 21;

	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController(this);
	private GeoPoint center = new GeoPoint(0, 0);
	private int zoom = 1;
	private boolean builtInZoomControls;
	private boolean satellite;
	private boolean streetView;
	private boolean traffic;
	private float downX;
	private float downY;
	private float lastX;
	private float lastY;
	private boolean dragging;

	/**
	 * No API key is read here; the library needs one for each MapView.
	 */
	public MapView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setWillNotDraw(false);
	}

	public MapController getController()
	{
		return controller;
	}

	public Projection getProjection()
	{
		return new Projection(center, zoom, getWidth(), getHeight());
	}

	public final List<Overlay> getOverlays()
	{
		return overlays;
	}

	public GeoPoint getMapCenter()
	{
		return center;
	}

	public int getZoomLevel()
	{
		return zoom;
	}

	public int getMaxZoomLevel()
	{
		return MAX_ZOOM;
	}

	/** The height of the view in microdegrees of latitude. */
	public int getLatitudeSpan()
	{
		Projection projection = getProjection();
		return Math.abs(projection.fromPixels(0, 0).getLatitudeE6() - projection.fromPixels(0, getHeight()).getLatitudeE6());
	}

	/** The width of the view in microdegrees of longitude. */
	public int getLongitudeSpan()
	{
		Projection projection = getProjection();
		return Math.abs(projection.fromPixels(getWidth(), 0).getLongitudeE6() - projection.fromPixels(0, 0).getLongitudeE6());
	}

	/**
	 * Only stored here; the library shows zoom buttons when on.
	 */
	public void setBuiltInZoomControls(boolean on)
	{
		this.builtInZoomControls = on;
	}

	/**
	 * This and the next two settings are only stored; no tiles are drawn, unlike the library.
	 */
	public void setSatellite(boolean on)
	{
		this.satellite = on;
	}

	public void setStreetView(boolean on)
	{
		this.streetView = on;
	}

	public void setTraffic(boolean on)
	{
		this.traffic = on;
	}

	public boolean isSatellite()
	{
		return satellite;
	}

	public boolean isStreetView()
	{
		return streetView;
	}

	public boolean isTraffic()
	{
		return traffic;
	}

	final void moveTo(GeoPoint center, int zoom)
	{
		this.center = center;
		this.zoom = zoom;
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
	}

	/** Views with a point stand at its pixel, moved by x, y and aligned by their alignment. */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		Projection projection = getProjection();
		for (int i = 0; i < getChildCount(); i++)
		{
			View child = getChildAt(i);
			if (child.getVisibility() == GONE)
			{
				continue;
			}
			int width = child.getMeasuredWidth();
			int height = child.getMeasuredHeight();
			int x = 0;
			int y = 0;
			int alignment = LayoutParams.TOP_LEFT;
			if (child.getLayoutParams() instanceof LayoutParams)
			{
				LayoutParams params = (LayoutParams) child.getLayoutParams();
				alignment = params.alignment;
				x = params.x;
				y = params.y;
				if (params.point != null)
				{
					Point pixel = projection.toPixels(params.point, null);
					x += pixel.x;
					y += pixel.y;
				}
			}
			switch (alignment & Gravity.HORIZONTAL_GRAVITY_MASK)
			{
			case Gravity.CENTER_HORIZONTAL:
				x -= width / 2;
				break;
			case Gravity.RIGHT:
				x -= width;
				break;
			}
			switch (alignment & Gravity.VERTICAL_GRAVITY_MASK)
			{
			case Gravity.CENTER_VERTICAL:
				y -= height / 2;
				break;
			case Gravity.BOTTOM:
				y -= height;
				break;
			}
			child.layout(x, y, x + width, y + height);
		}
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		for (Overlay overlay : new ArrayList<Overlay>(overlays))
		{
			overlay.draw(canvas, this, true);
			overlay.draw(canvas, this, false);
		}
	}

	/**
	 * The overlays see each touch first (the top one first); otherwise a drag pans the map and a
	 * tap goes to the overlays' onTap.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		for (int i = overlays.size() - 1; i >= 0; i--)
		{
			if (overlays.get(i).onTouchEvent(event, this))
			{
				return true;
			}
		}
		int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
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
				GeoPoint target = getProjection().fromPixels((int) (getWidth() / 2 - (event.getX() - lastX)),
						(int) (getHeight() / 2 - (event.getY() - lastY)));
				moveTo(target, zoom);
				lastX = event.getX();
				lastY = event.getY();
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (!dragging)
			{
				GeoPoint point = getProjection().fromPixels((int) event.getX(), (int) event.getY());
				for (int i = overlays.size() - 1; i >= 0; i--)
				{
					if (overlays.get(i).onTap(point, this))
					{
						break;
					}
				}
			}
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p)
	{
		return p instanceof LayoutParams;
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams()
	{
		return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, null, 0, 0, LayoutParams.TOP_LEFT);
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p)
	{
		return new LayoutParams(p.width, p.height, null, 0, 0, LayoutParams.TOP_LEFT);
	}

	/** Where a child view stands: at point (or the top left corner), moved by x, y. */
	public static class LayoutParams extends ViewGroup.LayoutParams
	{
		public static final int TOP_LEFT = Gravity.TOP | Gravity.LEFT;

		public GeoPoint point;
		public int x;
		public int y;
		public int alignment;

		public LayoutParams(int width, int height, GeoPoint point, int x, int y, int alignment)
		{
			super(width, height);
			this.point = point;
			this.x = x;
			this.y = y;
			this.alignment = alignment;
		}
	}
}
