// Stand-in for com.google.android.maps.MapController (not served by any registry): moves and zooms
// a Maps v1 MapView. The stand-in does not animate: animateTo moves at once and then runs the
// given Runnable on the view's thread.
package com.google.android.maps;

public class MapController
{
	private final MapView mapView;

	MapController(MapView mapView)
	{
		this.mapView = mapView;
	}

	/**
	 * Moves at once, where the library animates the move.
	 */
	public void animateTo(GeoPoint point)
	{
		setCenter(point);
	}

	public void animateTo(GeoPoint point, Runnable whenDone)
	{
		setCenter(point);
		if (whenDone != null)
		{
			mapView.post(whenDone);
		}
	}

	public void setCenter(GeoPoint point)
	{
		if (point != null)
		{
			mapView.moveTo(point, mapView.getZoomLevel());
		}
	}

	/** Sets the zoom, kept within 1 .. the maximum; returns the zoom set. */
	public int setZoom(int zoomLevel)
	{
		int zoom = Math.max(1, Math.min(mapView.getMaxZoomLevel(), zoomLevel));
		mapView.moveTo(mapView.getMapCenter(), zoom);
		return zoom;
	}
}
