// Stand-in for com.google.android.maps.ItemizedOverlay (not served by any registry): a Maps v1
// overlay of items that a subclass makes (createItem, size) and populate() gathers. It draws each
// item's marker at its point, finds the item under a tap and keeps the index of the focused item.
package com.google.android.maps;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemizedOverlay extends Overlay
{
	private final Drawable defaultMarker;
	private final List<OverlayItem> items = new ArrayList<OverlayItem>();
	private int lastFocusedIndex = -1;

	public ItemizedOverlay(Drawable defaultMarker)
	{
		this.defaultMarker = defaultMarker;
	}

	/** Centres the drawable's bounds on its point. */
	public static Drawable boundCenter(Drawable marker)
	{
		int width = marker.getIntrinsicWidth();
		int height = marker.getIntrinsicHeight();
		marker.setBounds(-width / 2, -height / 2, width - width / 2, height - height / 2);
		return marker;
	}

	protected abstract OverlayItem createItem(int i);

	public abstract int size();

	/** Makes the items again through createItem, for indexes 0 .. size()-1. */
	protected final void populate()
	{
		items.clear();
		int size = size();
		for (int i = 0; i < size; i++)
		{
			items.add(createItem(i));
		}
	}

	protected final OverlayItem getItem(int position)
	{
		return items.get(position);
	}

	/** The item takes the focus (the focused index is -1 for an item not in the overlay). */
	public void setFocus(OverlayItem item)
	{
		this.lastFocusedIndex = items.indexOf(item);
	}

	protected void setLastFocusedIndex(int lastFocusedIndex)
	{
		this.lastFocusedIndex = lastFocusedIndex;
	}

	/** A tap on the item at index; the item takes the focus. */
	protected boolean onTap(int index)
	{
		if (index >= 0 && index < items.size())
		{
			setFocus(items.get(index));
		}
		return false;
	}

	@Override
	public boolean onTap(GeoPoint point, MapView mapView)
	{
		Point pixel = mapView.getProjection().toPixels(point, null);
		int index = hitIndex(pixel.x, pixel.y, mapView);
		return index >= 0 && onTap(index);
	}

	/** Whether an item lies under x, y; snapPoint is set to the item's pixel. */
	public boolean onSnapToItem(int x, int y, Point snapPoint, MapView mapView)
	{
		int index = hitIndex(x, y, mapView);
		if (index < 0)
		{
			return false;
		}
		mapView.getProjection().toPixels(items.get(index).getPoint(), snapPoint);
		return true;
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow)
	{
		// The shadow pass draws nothing here; the library draws each marker's shadow in it.
		if (shadow)
		{
			return;
		}
		Point pixel = new Point();
		for (OverlayItem item : items)
		{
			Drawable marker = markerOf(item);
			if (marker == null || item.getPoint() == null)
			{
				continue;
			}
			mapView.getProjection().toPixels(item.getPoint(), pixel);
			canvas.save();
			canvas.translate(pixel.x, pixel.y);
			marker.draw(canvas);
			canvas.restore();
		}
	}

	private Drawable markerOf(OverlayItem item)
	{
		return item.mMarker != null ? item.mMarker : defaultMarker;
	}

	/** The last item (the one drawn on top) whose marker covers x, y, or -1. */
	private int hitIndex(int x, int y, MapView mapView)
	{
		Point pixel = new Point();
		for (int i = items.size() - 1; i >= 0; i--)
		{
			OverlayItem item = items.get(i);
			Drawable marker = markerOf(item);
			if (marker == null || item.getPoint() == null)
			{
				continue;
			}
			mapView.getProjection().toPixels(item.getPoint(), pixel);
			Rect bounds = marker.getBounds();
			if (bounds.contains(x - pixel.x, y - pixel.y))
			{
				return i;
			}
		}
		return -1;
	}
}
