// Stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory (not served by any registry):
// makes marker images, from a bitmap (a) or the map's default marker (a()).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory
{
	public static BitmapDescriptor a(Bitmap bitmap)
	{
		return new BitmapDescriptor(bitmap);
	}

	public static BitmapDescriptor a()
	{
		return new BitmapDescriptor(null);
	}
}
