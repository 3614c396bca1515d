// Stand-in for com.google.android.gms.common.GooglePlayServicesUtil (not served by any registry): the
// availability check of Play Services. The stand-in maps are always there, so it answers SUCCESS.
package com.google.android.gms.common;

import android.content.Context;

public final class GooglePlayServicesUtil
{
	public static int isGooglePlayServicesAvailable(Context context)
	{
		return ConnectionResult.SUCCESS;
	}
}
