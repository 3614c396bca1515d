// Stand-in for com.google.android.gms.maps.model.i_2 (not served by any registry): reads a LatLng
// from a Parcel (latitude, then longitude, as doubles).
package com.google.android.gms.maps.model;

import android.os.Parcel;

public final class i_2
{
	public static LatLng a(Parcel in)
	{
		double latitude = in.readDouble();
		double longitude = in.readDouble();
		return new LatLng(latitude, longitude);
	}
}
