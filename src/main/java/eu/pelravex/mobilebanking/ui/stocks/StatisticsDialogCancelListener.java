/*
 * Dialog button handler that only cancels its dialog. No statistics request is sent and no
 * controller field changes.
 */
package eu.pelravex.mobilebanking.ui.stocks;

import android.content.DialogInterface;

final class StatisticsDialogCancelListener implements DialogInterface.OnClickListener {
  final eStocksStatisticsActivity activity;

  StatisticsDialogCancelListener(eStocksStatisticsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
  }
}
