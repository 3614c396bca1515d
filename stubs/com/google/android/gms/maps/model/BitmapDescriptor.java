// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (not served by any registry): the
// image of a marker; a null bitmap stands for the map's default marker.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor
{
	private final Bitmap bitmap;

	BitmapDescriptor(Bitmap bitmap)
	{
		this.bitmap = bitmap;
	}

	public final Bitmap getBitmap()
	{
		return bitmap;
	}
}
