// Stand-in for com.google.android.gms.maps.UiSettings (not served by any registry): the map's own
// controls. The map screen has its own zoom and location buttons and turns the map's off with a()
// and b().
package com.google.android.gms.maps;

public final class UiSettings
{
	private boolean zoomControlsEnabled = true;
	private boolean myLocationButtonEnabled = true;

	/** Turns the zoom controls off. */
	public final void a()
	{
		zoomControlsEnabled = false;
	}

	/** Turns the my-location button off. */
	public final void b()
	{
		myLocationButtonEnabled = false;
	}
}
