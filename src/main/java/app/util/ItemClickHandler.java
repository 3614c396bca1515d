package app.util;

import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

/**
 * List item click listener that passes a click on to dispatchItemClick only when the previous one
 * is at least ViewClickCallback.MIN_INTERVAL milliseconds old, so a double tap runs the action
 * once.
 */
public abstract class ItemClickHandler implements AdapterView.OnItemClickListener {

	/**
	 * Zero until the first accepted click; each handler instance throttles on its own.
	 */
	private long lastClickTime;

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// elapsedRealtime does not jump when the user changes the wall clock.
		long now = SystemClock.elapsedRealtime();
		// An ignored click leaves lastClickTime alone, so the interval counts from the last
		// accepted click.
		if (now - lastClickTime < ViewClickCallback.MIN_INTERVAL)
			return;
		lastClickTime = now;
		dispatchItemClick(adapterView, view, position, id);
	}

	public abstract void dispatchItemClick(AdapterView adapterView, View view, int position, long id);
}
