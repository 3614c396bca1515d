/*
 * Runs on the UI thread once per timer tick, stepping the fragment's repeat counter and redrawing
 * the progress bar and remaining-seconds text from elapsed wall-clock time.
 */
package app.forex.summary;

import app.resources.StringIds;
import app.util.ResourceHelper;

final class CountdownTick implements Runnable {
	final CountdownTask task;

	CountdownTick(CountdownTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		// The counter uses the fragment's maxTime, not the task's; on reaching zero it is refilled
		// and acceptance is resubmitted, so with maxTime 5 a submit happens every fifth tick.
		if (task.fragment.timerActive) {
			task.fragment.remainingTime--;
			if (task.fragment.remainingTime <= 0) {
				task.fragment.remainingTime = task.fragment.maxTime;
				((ForexSummaryActivity) task.fragment.getBankingController()).submitAcceptance();
			}
		}

		// Elapsed whole seconds since startTime, e.g. 47,900 ms gives 47; using the clock keeps
		// the bar right after a pause and restart.
		long now = System.currentTimeMillis();
		long diff = (now - task.fragment.startTime) / 1000;
		if (diff >= task.maxTime) {
			task.fragment.progressBar.setProgress(task.maxTime);
			String message = ResourceHelper.getFormattedString(StringIds.IDS_SUMMARY_TRANSACTION_PROGRESSBAR_TIME, new String[]{"0"});
			task.fragment.progressText.setText(message);
			// Stopping the timer first keeps later ticks from calling onTimeout again.
			if (task.fragment.timer != null) {
				task.fragment.timer.cancel();
				task.fragment.timer = null;
			}
			task.fragment.onTimeout();
		} else {
			task.fragment.progressBar.setProgress((int) diff);
			// With maxTime 60 and 47 seconds elapsed, the bar shows 47 and the text 13.
			long timeLeft = task.maxTime - diff;
			String message = ResourceHelper.getFormattedString(StringIds.IDS_SUMMARY_TRANSACTION_PROGRESSBAR_TIME, new String[]{timeLeft + ""});
			task.fragment.progressText.setText(message);
		}
	}
}
