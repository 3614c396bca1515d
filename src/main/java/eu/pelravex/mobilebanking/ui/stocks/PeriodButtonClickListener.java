/*
 * Switches the statistics period when one of three period buttons is tapped. The tapped button's
 * indicator is shown and its period code goes into the controller's selected index and secondary
 * id. Then the timeframe list and the stock are requested again, with refresh forced.
 */
package eu.pelravex.mobilebanking.ui.stocks;

import android.view.View;

import app.form.StringArrays;
import app.resources.ViewIds;

final class PeriodButtonClickListener implements View.OnClickListener {
  final eStocksStatisticsActivity activity;

  PeriodButtonClickListener(eStocksStatisticsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // All three indicators are hidden first (4 is INVISIBLE), so afterwards only the tapped
    // button's indicator shows.
    this.activity.indicator1.setVisibility(4);
    this.activity.indicator2.setVisibility(4);
    this.activity.indicator3.setVisibility(4);
    this.activity.getStatisticsController().clearItems();
    // If the view id matches none of the buttons, period stays "0", no indicator shows and the
    // selected index is unchanged.
    String period = "0";
    if (view.getId() == ViewIds.stocks_statistics_button1) {
      this.activity.indicator1.setVisibility(0);
      period = Integer.toString(0);
      this.activity.getStatisticsController().setSelectedIndex(0);
    } else if (view.getId() == ViewIds.stocks_statistics_button2) {
      this.activity.indicator2.setVisibility(0);
      period = Integer.toString(1);
      this.activity.getStatisticsController().setSelectedIndex(1);
    } else if (view.getId() == ViewIds.stocks_statistics_button3) {
      this.activity.indicator3.setVisibility(0);
      // The third button uses code 3, not 2, and the code goes into the timeframe key unchanged.
      period = Integer.toString(3);
      this.activity.getStatisticsController().setSelectedIndex(3);
    }

    if (this.activity.adapter != null) {
      this.activity.getStatisticsController().setOffset(this.activity.adapter.getOffset());
    }

    this.activity.getStatisticsController().setSecondaryId(period);
    String selectedId = this.activity.getStatisticsController().getSelectedId();
    String[] parts = new String[]{selectedId, period};
    // The timeframe key is "<selectedId>;<period>", for example "12;3" for instrument 12 after
    // tapping the third button.
    String timeframe = StringArrays.join(";", parts);
    this.activity.getStatisticsController().requestTimeframe(timeframe, true);
    this.activity.getStatisticsController().requestStock(selectedId, true);
  }
}
