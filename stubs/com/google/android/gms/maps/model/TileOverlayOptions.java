// Stand-in for com.google.android.gms.maps.model.TileOverlayOptions (not served by any registry): the options
// that app.maps.GoogleMapDelegate takes (no member of it is called).
package com.google.android.gms.maps.model;

public final class TileOverlayOptions
{
}
