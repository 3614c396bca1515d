// Stand-in for com.google.android.gms.maps.v_2 (not served by any registry): the listener that a
// location source (s_2) hands its locations to.
package com.google.android.gms.maps;

import android.location.Location;

public interface v_2
{
	void a(Location location);
}
