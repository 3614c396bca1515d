/*
 * Opens the message controller for a tapped news item, keyed by the record's secondary key.
 */
package app.stocks.ui;

import android.view.View;
import android.widget.AdapterView;

import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.stocks.messages.StocksMessageController;
import message.MessageRecord;

final class StockMessageClickListener implements AdapterView.OnItemClickListener {
  final StockGalleryAdapter owner;
  final NewsListAdapter adapter;

  StockMessageClickListener(StockGalleryAdapter owner, NewsListAdapter adapter) {
    this.owner = owner;
    this.adapter = adapter;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id) {
    // The owner's header is read at click time, so the latest one set is used; any failure is
    // shown through ErrorReporter instead of crashing.
    try {
      MessageRecord messages = (MessageRecord) adapter.getItem(position);
      StocksMessageController controller =
          new StocksMessageController(messages.getSecondaryKey(), owner.messageHeader, false);
      controller.open();
    } catch (Exception e) {
      ErrorReporter.showError(e, 282);
    }
  }
}
