/*
 * Builds the single "MM" marker request for a map region. It widens the region, derives a level
 * from the ground distance one marker covers, and queues the request with the presenter's filters.
 * OnlineMapPresenter.onResponse uses progress total 1 to recognise this request and keep its
 * region.
 */
package eu.pelravex.mobilebanking.ui.onlinemap;

import android.location.Location;

import app.map.marker.MapMarkerLayers;
import app.offline.PackageKey;
import app.query.QueryCollection;
import app.util.ConnectionState;

final class MapRegionRequest extends QueryCollection {
	final OnlineMapPresenter presenter;
	MapRegion region;

	public MapRegionRequest(OnlineMapPresenter presenter, MapRegion region) {
		this.presenter = presenter;
		this.region = region;

		// Widens each edge by 30% of its span and changes the passed region in place; e.g. north
		// 50,000,000 with span 1,000,000 becomes 50,300,000.
		this.region.north = (int) (this.region.north + this.region.latitudeSpan * 0.3D);
		this.region.west = (int) (this.region.west - this.region.longitudeSpan * 0.3D);
		this.region.south = (int) (this.region.south - this.region.latitudeSpan * 0.3D);
		this.region.east = (int) (this.region.east + this.region.longitudeSpan * 0.3D);

		int zoomLevel = 0;
		float[] diagonalDistance = new float[1];
		float[] verticalDistance = new float[1];
		float[] horizontalDistance = new float[1];
		int viewWidth = this.region.view.getWidth();

		// Region edges are in millionths of a degree, and distanceBetween writes metres into
		// element 0.
		Location.distanceBetween(this.region.north / 1000000.0D,
				this.region.west / 1000000.0D, this.region.south / 1000000.0D,
				this.region.east / 1000000.0D, diagonalDistance);
		Location.distanceBetween(this.region.north / 1000000.0D,
				this.region.west / 1000000.0D, this.region.south / 1000000.0D,
				this.region.west / 1000000.0D, verticalDistance);
		Location.distanceBetween(this.region.north / 1000000.0D,
				this.region.west / 1000000.0D, this.region.north / 1000000.0D,
				this.region.east / 1000000.0D, horizontalDistance);

		int[] meterPixels = { 100, 200, 400, 800, 1600, 3200, 6400, 18000,
				36000, 72000, 120000, 240000, 480000, 960000 };
		// Meters per pixel, using the horizontal distance divided by the view width.
		float unitSize = horizontalDistance[0] / viewWidth;
		// Metres per pixel across the view width, times the int-truncated result of
		// ConnectionState.dpToPx(48.0F); e.g. 30 m/px times 144 gives 4320.
		double modifiedSize = (double) unitSize * (int) ConnectionState.dpToPx(48.0F);

		// first scale step that covers the marker size; the last level when none does
		if (!(modifiedSize < 100.0D)) {
			// Values under 100 skip the loop and keep level 0; e.g. 4320 fails 100 through 3200
			// and stops at 6400, giving level 6.
			for (int i = 0; i < meterPixels.length; ++i) {
				if (modifiedSize <= meterPixels[i]) {
					zoomLevel = i;
					break;
				}

				zoomLevel = 14;
			}
		}

		// Edges are sent in degrees in the order west, north, east, south under the
		// MapMarkerLayers keys shown, followed by the level, a false flag and both filter lists.
		final PackageKey request = new PackageKey("MM");
		request.putValue(MapMarkerLayers.ID,
				Double.valueOf(this.region.west / 1000000.0D));
		request.putValue(MapMarkerLayers.NAME,
				Double.valueOf(this.region.north / 1000000.0D));
		request.putValue(MapMarkerLayers.ADDRESS,
				Double.valueOf(this.region.east / 1000000.0D));
		request.putValue(MapMarkerLayers.PHONE,
				Double.valueOf(this.region.south / 1000000.0D));
		request.putValue(MapMarkerLayers.VISIBLE, Integer.valueOf(zoomLevel));
		request.putValue(MapMarkerLayers.LATITUDE, Boolean.FALSE);
		request.putValue(MapMarkerLayers.LONGITUDE, presenter.searchSettings);
		request.putValue(MapMarkerLayers.ZOOM_LEVEL, presenter.searchTypeSettings);
		this.insertItem(request);
		this.setListenerOnly(presenter.dataSource);
		this.setProgressTotal(1);
	}
}
