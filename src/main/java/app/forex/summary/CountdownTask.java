/*
 * Timer task the fragment schedules every second; each run hands a CountdownTick to the UI thread
 * because the Timer runs on its own thread.
 */
package app.forex.summary;

import java.util.TimerTask;

final class CountdownTask extends TimerTask {
	final ForexSummaryFragment fragment;
	/**
	 * Countdown length in seconds, compared with elapsed time on each tick.
	 */
	int maxTime;

	CountdownTask(ForexSummaryFragment f) {
		fragment = f;
	}

	public final int getMaxTime() {
		return maxTime;
	}

	public final void setMaxTime(int maxTime) {
		this.maxTime = maxTime;
	}

	@Override
	public final void run() {
		fragment.getActivity().runOnUiThread(new CountdownTick(this));
	}
}
