/*
 * Snapshot of a map view's visible area taken at construction: spans, center, zoom levels and four
 * edge coordinates in microdegrees, each edge being the center plus or minus half the span and
 * truncated to int. The edge fields stay writable after construction.
 */
package eu.pelravex.mobilebanking.ui.onlinemap;

import com.google.android.maps.GeoPoint;

public final class MapRegion {
	final eMapView view;
	public final int latitudeSpan;
	public final int longitudeSpan;
	public final GeoPoint center;
	public final int zoom;
	public final int maxZoom;
	public int north;
	public int west;
	public int south;
	public int east;

	MapRegion(final eMapView view) {
		super();
		this.view = view;
		this.latitudeSpan = this.view.getLatitudeSpan();
		this.longitudeSpan = this.view.getLongitudeSpan();
		this.center = this.view.getMapCenter();
		this.zoom = this.view.getZoomLevel();
		this.maxZoom = this.view.getMaxZoomLevel();
		// E.g. center latitude 52500000 with span 100001 gives 52550000.5, truncated to 52550000.
		this.north = (int) ((double) this.center.getLatitudeE6() + 0.5D
				* (double) this.latitudeSpan);
		this.west = (int) ((double) this.center.getLongitudeE6() - 0.5D
				* (double) this.longitudeSpan);
		this.south = (int) ((double) this.center.getLatitudeE6() - 0.5D
				* (double) this.latitudeSpan);
		// Subtracting -0.5 × span adds half of it: center longitude 13400000 with span 200000
		// gives east 13500000 and west 13300000.
		this.east = (int) ((double) this.center.getLongitudeE6() - -0.5D
				* (double) this.longitudeSpan);
	}

	@Override
	public final String toString() {
		return new StringBuilder(32).append("MapRegion(").append(this.north)
				.append(", ").append(this.west).append(" - ").append(this.south)
				.append(", ").append(this.east).append(")").toString();
	}
}
