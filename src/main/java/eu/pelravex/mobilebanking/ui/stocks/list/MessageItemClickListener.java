/*
 * Opens the detail screen for a tapped row of the landscape messages list. The row's MessageRecord
 * supplies its secondary key, which goes with the screen's stock history into a new
 * StocksMessageController that is then opened. Any failure, including a row that is not a
 * MessageRecord, is reported with code 279.
 */
package eu.pelravex.mobilebanking.ui.stocks.list;

import android.view.View;
import android.widget.AdapterView;

import message.MessageRecord;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.stocks.messages.StocksMessageController;

final class MessageItemClickListener implements AdapterView.OnItemClickListener {

    final NEWeStocksListActivity activity;

    MessageItemClickListener(NEWeStocksListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView l, View v, int position, long id) {
        try {
            MessageRecord msg = (MessageRecord) l.getAdapter().getItem(position);
            StocksMessageController m = new StocksMessageController(msg.getSecondaryKey(), activity
                    .getStocksListScreen().getStockHistory(), false);
            m.open();
        } catch (Exception ex) {
            ErrorReporter.showError(ex, 279);
        }
    }

}
