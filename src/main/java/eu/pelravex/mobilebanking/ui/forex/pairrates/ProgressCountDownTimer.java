/*
 * Ticks once a second and writes the remaining time into the list's wait dialog; onFinish does
 * nothing, so the last value stays shown.
 */
package eu.pelravex.mobilebanking.ui.forex.pairrates;

import android.os.CountDownTimer;
import android.text.format.DateUtils;

final class ProgressCountDownTimer extends CountDownTimer {
    final ShowProgressRunnable runnable;

    ProgressCountDownTimer(ShowProgressRunnable showProgressRunnable, long totalMillis) {
	super(totalMillis, 1000);
	runnable = showProgressRunnable;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onTick(long millisUntilFinished) {
	// For example, 65400 ms left becomes 65 seconds, shown as 01:05.
	String millis = DateUtils.formatElapsedTime((long) (millisUntilFinished / 1000.0));
	runnable.list.waitDialog.setMessage(millis);
    }
}
