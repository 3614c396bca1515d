/*
 * Posted to the UI handler by StatisticsRequestCallback. It sets the statistics activity's header
 * to the fragment's current status text.
 */
package eu.pelravex.mobilebanking.ui.stocks;

final class StatisticsRefreshRunnable implements Runnable {
  final StatisticsRequestCallback callback;

  StatisticsRefreshRunnable(StatisticsRequestCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void run() {
    ((eStocksStatisticsActivity)this.callback.outer.getActivityContext()).setHeaderTitle(this.callback.outer.getStatusText());
  }
}
