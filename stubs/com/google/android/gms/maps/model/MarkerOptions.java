// Stand-in for com.google.android.gms.maps.model.MarkerOptions (not served by any registry): what
// a marker is added with: position, title, snippet and icon.
package com.google.android.gms.maps.model;

public final class MarkerOptions
{
	private LatLng position;
	private String title;
	private String snippet;
	private BitmapDescriptor icon;

	public final MarkerOptions position(LatLng position)
	{
		this.position = position;
		return this;
	}

	public final MarkerOptions title(String title)
	{
		this.title = title;
		return this;
	}

	public final MarkerOptions snippet(String snippet)
	{
		this.snippet = snippet;
		return this;
	}

	public final MarkerOptions icon(BitmapDescriptor icon)
	{
		this.icon = icon;
		return this;
	}

	public final LatLng getPosition()
	{
		return position;
	}

	public final String getTitle()
	{
		return title;
	}

	public final String getSnippet()
	{
		return snippet;
	}

	public final BitmapDescriptor getIcon()
	{
		return icon;
	}
}
