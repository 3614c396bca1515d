/*
 * Refreshes the countdown widgets with the given remaining value and maximum, formatting the
 * remaining value into the confirmation text.
 */
package eu.pelravex.mobilebanking.ui.forex;

import android.graphics.Rect;

import app.resources.AttrIds;
import app.resources.StringIds;
import app.util.ResourceHelper;

final class TimerUpdateRunnable implements Runnable {
	final ForexTransactionForm f;
	final int countdown;
	final int max;

	TimerUpdateRunnable(ForexTransactionForm f, int countdown, int max) {
		this.f = f;
		this.countdown = countdown;
		this.max = max;
	}

	@Override
	public final void run() {
		// Below 10 the bar switches to the red drawable once, since clearing initialized stops
		// later runs from replacing it again; the old bounds are copied onto the new drawable so
		// it keeps the size and position of the one it replaces.
		if ((countdown < 10) && f.initialized) {
			Rect l = f.timerProgressBar.getProgressDrawable().getBounds();
			f.timerProgressBar.setProgressDrawable(ResourceHelper.getThemeDrawable(f.getContext(), AttrIds.progress_red));
			f.timerProgressBar.getProgressDrawable().setBounds(l);
			f.initialized = false;
		}
		String s = String.format(ResourceHelper.getString(StringIds.FX_TRANS_TIME_TO_CONFIRM), countdown);
		f.timerTextView.setText(s);
		f.timerProgressBar.setMax(max);
		f.timerProgressBar.setProgress(countdown);
	}
}
