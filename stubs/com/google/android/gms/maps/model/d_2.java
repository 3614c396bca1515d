// Stand-in for com.google.android.gms.maps.model.d_2 (not served by any registry): reads a
// CameraPosition from a Parcel (the target as i_2 reads it, then the zoom as a float).
package com.google.android.gms.maps.model;

import android.os.Parcel;

public final class d_2
{
	public static CameraPosition a(Parcel in)
	{
		LatLng target = i_2.a(in);
		float zoom = in.readFloat();
		return new CameraPosition(target, zoom);
	}
}
