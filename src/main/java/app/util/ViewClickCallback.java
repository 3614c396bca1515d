package app.util;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that passes a click on to onViewClick only when the previous one is at least
 * MIN_INTERVAL milliseconds old, so a double tap runs the action once.
 */
public abstract class ViewClickCallback implements View.OnClickListener {

	/**
	 * Also used by ItemClickHandler, so views and list items throttle alike.
	 */
	public static final long MIN_INTERVAL = 1000;

	private long lastClickTime;

	@Override
	public final void onClick(View view) {
		long now = SystemClock.elapsedRealtime();
		// Ignored clicks leave lastClickTime unchanged; a run of fast taps runs the action once.
		if (now - lastClickTime < MIN_INTERVAL)
			return;
		lastClickTime = now;
		onViewClick(view);
	}

	public abstract void onViewClick(View view);
}
