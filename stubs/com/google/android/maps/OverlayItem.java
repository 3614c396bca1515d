// Stand-in for com.google.android.maps.OverlayItem (not served by any registry): one item of a
// Maps v1 ItemizedOverlay: its point, title, snippet and marker drawable (mMarker; null draws the
// overlay's default marker).
package com.google.android.maps;

import android.graphics.drawable.Drawable;

public class OverlayItem
{
	protected final GeoPoint mPoint;
	protected final String mTitle;
	protected final String mSnippet;
	protected Drawable mMarker;

	public OverlayItem(GeoPoint point, String title, String snippet)
	{
		this.mPoint = point;
		this.mTitle = title;
		this.mSnippet = snippet;
	}

	public GeoPoint getPoint()
	{
		return mPoint;
	}
}
