// Stand-in for com.google.android.maps.GeoPoint (not served by any registry): a Maps v1 point in
// microdegrees (degrees * 1E6); two points are equal when both coordinates are.
package com.google.android.maps;

public class GeoPoint
{
	private final int latitudeE6;
	private final int longitudeE6;

	public GeoPoint(int latitudeE6, int longitudeE6)
	{
		this.latitudeE6 = latitudeE6;
		this.longitudeE6 = longitudeE6;
	}

	public int getLatitudeE6()
	{
		return latitudeE6;
	}

	public int getLongitudeE6()
	{
		return longitudeE6;
	}

	@Override
	public boolean equals(Object o)
	{
		if (!(o instanceof GeoPoint))
		{
			return false;
		}
		GeoPoint other = (GeoPoint) o;
		return latitudeE6 == other.latitudeE6 && longitudeE6 == other.longitudeE6;
	}

	@Override
	public int hashCode()
	{
		return latitudeE6 * 7 + longitudeE6;
	}

	@Override
	public String toString()
	{
		return latitudeE6 + "," + longitudeE6;
	}
}
