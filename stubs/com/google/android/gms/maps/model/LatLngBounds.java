// Stand-in for com.google.android.gms.maps.model.LatLngBounds (not served by any registry): an
// area given by its south-west corner b and north-east corner c; Builder grows one around points.
package com.google.android.gms.maps.model;

public final class LatLngBounds
{
	public static final h_2 a = new h_2();

	/** The south-west corner. */
	public final LatLng b;
	/** The north-east corner. */
	public final LatLng c;

	public LatLngBounds(LatLng southwest, LatLng northeast)
	{
		this.b = southwest;
		this.c = northeast;
	}

	public static final class Builder
	{
		private double south = Double.POSITIVE_INFINITY;
		private double north = Double.NEGATIVE_INFINITY;
		private double west = Double.POSITIVE_INFINITY;
		private double east = Double.NEGATIVE_INFINITY;

		public final Builder include(LatLng point)
		{
			south = Math.min(south, point.latitude);
			north = Math.max(north, point.latitude);
			// Plain min/max, so unlike the library the bounds never span the antimeridian.
			west = Math.min(west, point.longitude);
			east = Math.max(east, point.longitude);
			return this;
		}

		/** Builds the bounds; at least one point must have been included. */
		public final LatLngBounds a()
		{
			if (south > north)
			{
				throw new IllegalStateException("no included points");
			}
			return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
		}
	}
}
