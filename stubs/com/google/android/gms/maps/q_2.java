// Stand-in for com.google.android.gms.maps.q_2 (not served by any registry): told the point of a
// tap on the map (off any marker).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public interface q_2
{
	void a(LatLng point);
}
