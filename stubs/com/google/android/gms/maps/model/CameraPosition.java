// Stand-in for com.google.android.gms.maps.model.CameraPosition (not served by any registry): the
// camera of a map, its target b and zoom c.
package com.google.android.gms.maps.model;

public final class CameraPosition
{
	public static final d_2 a = new d_2();

	/** The point the camera looks at. */
	public final LatLng b;
	/** The zoom level. */
	public final float c;

	/**
	 * Unlike the library's camera, this one has no tilt or bearing.
	 */
	public CameraPosition(LatLng target, float zoom)
	{
		this.b = target;
		this.c = zoom;
	}
}
