package app.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

/**
 * Ends the app's process, optionally starting its launcher activity again right after.
 */
public final class AppRestarter {

	/**
	 * Schedules the launcher activity in a fresh task and ends the process.
	 */
	public static void restart(Context context) {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Null when the package has no launcher activity; the process then just ends without a
		// restart.
		if (intent != null) {
			// NEW_TASK is needed because the start comes from a PendingIntent, and CLEAR_TASK
			// drops the old task.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			PendingIntent pending = PendingIntent.getActivity(context, 0, intent,
					PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			// The alarm is held by the system, so it still fires 100 ms after this process is
			// gone.
			alarms.set(AlarmManager.RTC, System.currentTimeMillis() + 100, pending);
		}
		killApp(context);
	}

	public static void killApp(Context context) {
		Process.killProcess(Process.myPid());
		System.exit(0);
	}
}
