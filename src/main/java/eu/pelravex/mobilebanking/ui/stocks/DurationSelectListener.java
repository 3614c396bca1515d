/*
 * Applies a choice from the row-count dialog on the statistics screen. The chosen item sets how
 * many rows the statistics controller asks for, the statistics are then reloaded, and the dialog
 * is closed.
 */
package eu.pelravex.mobilebanking.ui.stocks;

import android.content.DialogInterface;

final class DurationSelectListener implements DialogInterface.OnClickListener {
  final eStocksStatisticsActivity activity;

  DurationSelectListener(eStocksStatisticsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Items 0 to 4 give 5, 10, 15, 20 and 25 rows. Any other index keeps the current row count but
    // still reloads.
    switch(which) {
      case 0:
        this.activity.getStatisticsController().setRowCount(5);
        break;
      case 1:
        this.activity.getStatisticsController().setRowCount(10);
        break;
      case 2:
        this.activity.getStatisticsController().setRowCount(15);
        break;
      case 3:
        this.activity.getStatisticsController().setRowCount(20);
        break;
      case 4:
        this.activity.getStatisticsController().setRowCount(25);
    }

    this.activity.getStatisticsController().loadStatistics();
    dialog.dismiss();
  }
}
