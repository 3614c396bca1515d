// Stand-in for com.google.android.gms.maps.model.h_2 (not served by any registry): reads a
// LatLngBounds from a Parcel (south-west, then north-east, each as i_2 reads a LatLng).
package com.google.android.gms.maps.model;

import android.os.Parcel;

public final class h_2
{
	public static LatLngBounds a(Parcel in)
	{
		LatLng southwest = i_2.a(in);
		LatLng northeast = i_2.a(in);
		return new LatLngBounds(southwest, northeast);
	}
}
