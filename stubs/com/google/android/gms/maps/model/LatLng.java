// Stand-in for com.google.android.gms.maps.model.LatLng (not served by any registry): a point in
// degrees. Callers read it both as latitude/longitude and under the short names b/c, so it keeps
// the given values under both.
package com.google.android.gms.maps.model;

public final class LatLng
{
	public static final i_2 a = new i_2();

	public final double latitude;
	public final double longitude;
	/** The latitude. */
	public final double b;
	/** The longitude. */
	public final double c;

	public LatLng(double latitude, double longitude)
	{
		// Kept as given; the library clamps latitude and wraps longitude.
		this.latitude = latitude;
		this.longitude = longitude;
		this.b = latitude;
		this.c = longitude;
	}

	@Override
	public boolean equals(Object o)
	{
		if (!(o instanceof LatLng))
		{
			return false;
		}
		LatLng other = (LatLng) o;
		return Double.compare(latitude, other.latitude) == 0 && Double.compare(longitude, other.longitude) == 0;
	}

	@Override
	public int hashCode()
	{
		return Double.valueOf(latitude).hashCode() * 31 + Double.valueOf(longitude).hashCode();
	}

	@Override
	public String toString()
	{
		return "lat/lng: (" + latitude + "," + longitude + ")";
	}
}
