// Stand-in for com.google.android.gms.maps.r_2 (not served by any registry): told when a marker is
// tapped; returning false lets the map show the marker's info window.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;

public interface r_2
{
	boolean b(Marker marker);
}
