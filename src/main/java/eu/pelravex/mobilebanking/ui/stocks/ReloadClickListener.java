/*
 * Opens the activity's category dialog when the view is tapped. No request is sent from here.
 */
package eu.pelravex.mobilebanking.ui.stocks;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
  final eStocksStatisticsActivity activity;

  ReloadClickListener(eStocksStatisticsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    this.activity.showCategoryDialog();
  }
}
