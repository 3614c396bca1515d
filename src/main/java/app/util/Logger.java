package app.util;

import android.content.pm.ApplicationInfo;
import android.util.Log;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

/**
 * Debug log that writes only in debuggable builds.
 */
public final class Logger {

	public static boolean isEnabled() {
		eMobileBankingApp app = eMobileBankingApp.getInstance();
		// Null before the application object exists, so nothing is logged then. Release builds
		// clear FLAG_DEBUGGABLE.
		return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	public static void debug(String tag, String message) {
		if (isEnabled())
			Log.d(tag, message);
	}
}
