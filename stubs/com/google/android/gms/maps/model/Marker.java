// Stand-in for com.google.android.gms.maps.model.Marker (not served by any registry): a marker on
// a stand-in GoogleMap. It keeps its position, texts, icon, alpha, visibility and whether its
// info window is shown; a() takes it off the map.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker
{
	private final List<Marker> owner;
	private LatLng position;
	private String title;
	private String snippet;
	private BitmapDescriptor icon;
	private float alpha = 1.0F;
	private boolean visible = true;
	private boolean infoWindowShown;

	/** Adds the marker to owner, the list of markers of its map. */
	public Marker(List<Marker> owner, MarkerOptions options)
	{
		this.owner = owner;
		this.position = options.getPosition();
		this.title = options.getTitle();
		this.snippet = options.getSnippet();
		this.icon = options.getIcon();
		owner.add(this);
	}

	/** Removes the marker from its map. */
	public final void a()
	{
		infoWindowShown = false;
		owner.remove(this);
	}

	/** Sets the alpha, 0 (transparent) to 1 (opaque). */
	public final void a(float alpha)
	{
		this.alpha = alpha;
	}

	/** Shows or hides the marker; a hidden marker shows no info window. */
	public final void a(boolean visible)
	{
		this.visible = visible;
		if (!visible)
		{
			infoWindowShown = false;
		}
	}

	/** The position. */
	public final LatLng b()
	{
		return position;
	}

	public final LatLng getPosition()
	{
		return b();
	}

	public final void setPosition(LatLng position)
	{
		this.position = position;
	}

	/** The title. */
	public final String c()
	{
		return title;
	}

	public final void setTitle(String title)
	{
		this.title = title;
	}

	/** The snippet. */
	public final String d()
	{
		return snippet;
	}

	public final void setSnippet(String snippet)
	{
		this.snippet = snippet;
	}

	public final void setIcon(BitmapDescriptor icon)
	{
		this.icon = icon;
	}

	public final BitmapDescriptor getIcon()
	{
		return icon;
	}

	public final boolean isVisible()
	{
		return visible;
	}

	/** Shows the info window, if the marker is visible. */
	public final void e()
	{
		infoWindowShown = visible;
	}

	/** Hides the info window. */
	public final void f()
	{
		infoWindowShown = false;
	}

	/** Whether the info window is shown. */
	public final boolean g()
	{
		return infoWindowShown;
	}

	/** Whether the info window is shown (the same as g()). */
	public final boolean h()
	{
		return g();
	}
}
