/*
 * Refresh button handler. It asks the statistics controller to send its stored stock and timeframe
 * requests again with refresh forced.
 */
package eu.pelravex.mobilebanking.ui.stocks;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
  final eStocksStatisticsActivity activity;

  RefreshClickListener(eStocksStatisticsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    this.activity.getStatisticsController().sendRequest();
  }
}
