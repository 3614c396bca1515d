/*
 * Moves the news period one step down. The search field and filter are cleared and the list
 * refiltered before changePeriod(-1) requests the new period.
 */
package eu.pelravex.mobilebanking.ui.stocks;

import android.view.View;

import eu.pelravex.base.system.exceptions.ErrorReporter;

final class SortDescendingClickListener implements View.OnClickListener {
  final eStocksNewsListActivity activity;

  SortDescendingClickListener(eStocksNewsListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    try {
      this.activity.searchEdit.setText("");
      this.activity.getNewsController().setFilterText("");
      this.activity.getNewsController().applyFilter();
      // changePeriod needs stock info to be loaded already; any exception here is reported.
      this.activity.getNewsController().changePeriod(-1);
    } catch (Exception e) {
      ErrorReporter.showError(e, 5480);
    }

  }
}
