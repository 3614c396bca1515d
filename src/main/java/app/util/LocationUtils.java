package app.util;

import android.content.Context;
import android.location.LocationManager;

/**
 * Which location providers the user has turned on.
 */
public final class LocationUtils {

	public static boolean isGpsEnabled(Context context) {
		return isProviderEnabled(context, LocationManager.GPS_PROVIDER);
	}

	public static boolean isNetworkEnabled(Context context) {
		return isProviderEnabled(context, LocationManager.NETWORK_PROVIDER);
	}

	private static boolean isProviderEnabled(Context context, String provider) {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// No location service means false; the result reflects the user's settings, not the app's
		// permission.
		return manager != null && manager.isProviderEnabled(provider);
	}
}
