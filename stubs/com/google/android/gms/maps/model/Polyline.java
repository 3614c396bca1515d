// Stand-in for com.google.android.gms.maps.model.Polyline (not served by any registry): a line on
// a stand-in GoogleMap, with the options it was added with; a() takes it off the map.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polyline
{
	private final List<Polyline> owner;
	private final PolylineOptions options;

	/** Adds the line to owner, the list of lines of its map. */
	public Polyline(List<Polyline> owner, PolylineOptions options)
	{
		this.owner = owner;
		this.options = options;
		owner.add(this);
	}

	/** Removes the line from its map. */
	public final void a()
	{
		owner.remove(this);
	}
}
