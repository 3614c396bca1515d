/*
 * Snapshot of the map's visible area, built by RegionRebuildHandler. It holds the spans between
 * the visible region's corners, the camera target, the presenter's zoom, googleMap.b() as maxZoom,
 * and a box around the target. Only zoomLevel and the four bounds can change after construction.
 */
package app.dialog2;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

public final class MapRegion {
    final MapPresenter owner;
    public final LatLng center;
    public final double latSpan;
    public final double lngSpan;
    public final int maxZoom;
    public double zoomLevel;
    public double north, south, west, east;

    MapRegion(MapPresenter map) {
        this.owner = map;

        VisibleRegion visibleRegion = map.googleMap.e().a();

        double southWestLng = visibleRegion.f.b.c;
        double northEastLat = visibleRegion.f.c.b;
        double northEastLng = visibleRegion.f.c.c;
        double southWestLat = visibleRegion.f.b.b;
        // latSpan comes from the corners' c components and lngSpan from their b components; below,
        // north and south use lngSpan with center.b, and west and east use latSpan with center.c.
        this.latSpan = Math.abs(northEastLng - southWestLng);
        this.lngSpan = Math.abs(northEastLat - southWestLat);

        this.center = map.googleMap.a().b;
        this.zoomLevel = map.zoom;
        this.maxZoom = (int) map.googleMap.b();
        // Bounds reach 0.9 of the visible span on each side of the camera target.
        this.north = (this.center.b + 0.9D * this.lngSpan);
        // Example: center.b 50.0 with lngSpan 0.2 gives north 50.18 and south 49.82.
        this.south = (this.center.b - 0.9D * this.lngSpan);
        this.west = (this.center.c - 0.9D * this.latSpan);
        this.east = (this.center.c + 0.9D * this.latSpan);


    }


    @Override
    public final String toString() {
        // Prints as MapRegion(north, west - south, east).
        StringBuilder builder = new StringBuilder(32).append("MapRegion(").append(this.north).append(", ").append(this.west).append(" - ").append(this.south).append(", ").append(this.east).append(")");
        return builder.toString();
    }
}
