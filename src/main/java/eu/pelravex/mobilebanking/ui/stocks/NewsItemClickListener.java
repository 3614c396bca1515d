/*
 * Opens a tapped news message. The row's MessageRecord key and the news controller's message
 * source go to a new StocksMessageController, which is then opened.
 */
package eu.pelravex.mobilebanking.ui.stocks;

import android.view.View;
import android.widget.AdapterView;

import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.stocks.messages.StocksMessageController;
import message.MessageRecord;

final class NewsItemClickListener implements AdapterView.OnItemClickListener {
  final eStocksNewsListActivity activity;

  NewsItemClickListener(eStocksNewsListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id) {
    MessageRecord item = (MessageRecord)parent.getAdapter().getItem(position);

    // Any exception from building or opening the message is reported through ErrorReporter, so it
    // does not escape the list's click handling.
    try {
      (new StocksMessageController(item.getKey(), this.activity.getNewsController().getNewsSource(), true)).open();
    } catch (Exception e) {
      ErrorReporter.showError(e, 5493);
    }

  }
}
