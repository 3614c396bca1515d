/*
 * Shows the list's wait dialog and starts a countdown for the given seconds; the timer is created
 * only while the list has none, so later runs reuse it.
 */
package eu.pelravex.mobilebanking.ui.forex.pairrates;

final class ShowProgressRunnable implements Runnable {
    final eForexPairRatesList_v2 list;
    final long seconds;

    ShowProgressRunnable(eForexPairRatesList_v2 eForexPairRatesList_v2, long seconds) {
	list = eForexPairRatesList_v2;
	this.seconds = seconds;
    }

    @Override
    public void run() {
	list.waitDialog.show();
	if (list.countdown == null) {
	    list.countdown = new ProgressCountDownTimer(this, seconds * 1000);
	    list.countdown.start();
	}
    }
}
