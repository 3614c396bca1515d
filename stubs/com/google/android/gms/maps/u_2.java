// Stand-in for com.google.android.gms.maps.u_2 (not served by any registry): told each new location
// of the map's my-location layer.
package com.google.android.gms.maps;

import android.location.Location;

public interface u_2
{
	void a(Location location);
}
