// Stand-in for com.google.android.gms.maps.MapsInitializer (not served by any registry): readies
// the maps before use; fails when Play Services are not available.
package com.google.android.gms.maps;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesUtil;

public final class MapsInitializer
{
	public static void initialize(Context context) throws GooglePlayServicesNotAvailableException
	{
		int code = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
		if (code != ConnectionResult.SUCCESS)
		{
			throw new GooglePlayServicesNotAvailableException(code);
		}
	}
}
