// Stand-in for com.google.android.gms.maps.p_2 (not served by any registry): told when the info
// window of a marker is tapped.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;

public interface p_2
{
	void a(Marker marker);
}
