// Stand-in for com.google.android.gms.maps.o_2 (not served by any registry): told the new camera
// after each camera change.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public interface o_2
{
	void a(CameraPosition position);
}
