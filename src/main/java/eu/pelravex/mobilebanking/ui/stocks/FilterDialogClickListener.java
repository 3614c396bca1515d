/*
 * Applies a pick from the instrument dialog. It resets the statistics controller's items,
 * statistics, selected index and secondary id, then requests the picked Instrument's stock without
 * forcing a refresh.
 */
package eu.pelravex.mobilebanking.ui.stocks;

import android.content.DialogInterface;

import app.pricing.Instrument;

import java.util.ArrayList;

final class FilterDialogClickListener implements DialogInterface.OnClickListener {
  final eStocksStatisticsActivity activity;
  final ArrayList options;

  FilterDialogClickListener(eStocksStatisticsActivity activity, ArrayList options) {
    this.activity = activity;
    this.options = options;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    this.activity.getStatisticsController().clearItems();
    this.activity.getStatisticsController().clearStatistics();
    this.activity.getStatisticsController().setSelectedIndex(0);
    this.activity.getStatisticsController().setSecondaryId(Integer.toString(0));
    // The dialog's index `which` reads this list directly, so it must hold Instrument objects in
    // the same order as the dialog items.
    this.activity.getStatisticsController().requestStock(((Instrument)this.options.get(which)).getKey(), false);
    dialog.dismiss();
  }
}
