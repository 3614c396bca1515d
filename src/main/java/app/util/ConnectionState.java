package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

/**
 * State of the device as the app sees it: network connections, telephony, identifiers and
 * screen metrics.
 */
public final class ConnectionState {

	private static NetworkInfo getActiveNetwork() {
		// Null when there is no active network, for example in flight mode.
		ConnectivityManager cm = (ConnectivityManager) eMobileBankingApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo();
	}

	private static boolean isNetworkConnected(int type) {
		ConnectivityManager cm = (ConnectivityManager) eMobileBankingApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Null when the device has no network of that type.
		NetworkInfo info = cm.getNetworkInfo(type);
		return info != null && info.isConnected();
	}

	private static TelephonyManager getTelephony() {
		return (TelephonyManager) eMobileBankingApp.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
	}

	private static DisplayMetrics getDisplayMetrics() {
		return eMobileBankingApp.getInstance().getResources().getDisplayMetrics();
	}

	/**
	 * True when the active network is connected.
	 */
	public static boolean isConnected() {
		NetworkInfo info = getActiveNetwork();
		return info != null && info.isConnected();
	}

	/**
	 * True while the active network is being connected.
	 */
	public static boolean isConnecting() {
		NetworkInfo info = getActiveNetwork();
		// Excludes the connected state, so this and isConnected are never true together.
		return info != null && info.isConnectedOrConnecting() && !info.isConnected();
	}

	public static boolean isWifi() {
		return isNetworkConnected(ConnectivityManager.TYPE_WIFI);
	}

	public static boolean isMobile() {
		return isNetworkConnected(ConnectivityManager.TYPE_MOBILE);
	}

	/**
	 * True when the device can place phone calls.
	 */
	public static boolean isGsmAvailable() {
		TelephonyManager tm = getTelephony();
		// PHONE_TYPE_NONE on devices without a telephony radio, such as most tablets.
		return tm != null && tm.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
	}

	/**
	 * Type name of the active network, such as "WIFI" or "MOBILE"; empty without a network.
	 */
	public static String getConnectionType() {
		NetworkInfo info = getActiveNetwork();
		return (info == null) ? "" : info.getTypeName();
	}

	/**
	 * The telephony device id. Throws when the device has none or it may not be read.
	 */
	public static String readPrimary() {
		// getDeviceId throws SecurityException without the phone state permission; getDeviceId
		// reads this through getDeviceId, which is then caught.
		String id = getTelephony().getDeviceId();
		if (id == null)
			throw new IllegalStateException("No telephony device id");
		return id;
	}

	/**
	 * The Android id of the device, used where the telephony id is not available.
	 */
	public static String readFallback() {
		return Settings.Secure.getString(eMobileBankingApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static String getDeviceId() {
		// Any exception, the SecurityException or the IllegalStateException of readPrimary,
		// switches to the Android id.
		try {
			return readPrimary();
		} catch (Exception e) {
			return readFallback();
		}
	}

	/**
	 * Density-independent pixels to pixels on this screen.
	 */
	public static float dpToPx(float dp) {
		// No rounding: 16 dp at density 2.0 gives 32.0 px; callers cast or round as they need.
		return dp * getDisplayMetrics().density;
	}

	public static int getScreenWidth() {
		// Width in the current orientation, so it changes on rotation.
		return getDisplayMetrics().widthPixels;
	}
}
