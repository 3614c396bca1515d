/*
 * Handles a tap on a row of the instrument list. It highlights the row in the list adapter, then
 * selects and loads that instrument through the activity, just as a debounced gallery selection
 * does.
 */
package eu.pelravex.mobilebanking.ui.stocks.list;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

import app.stocks.ui.StockListAdapter;

final class InstrumentItemClickListener implements AdapterView.OnItemClickListener {
    final NEWeStocksListActivity activity;

    InstrumentItemClickListener(NEWeStocksListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // the selection listener is detached while the adapter is updated
        OnItemSelectedListener tmp = activity.instrumentsList.getOnItemSelectedListener();
        // The item-selected listener is detached around the adapter update so that any selection
        // event raised by notifyDataSetChanged does not reach it. It is restored before the select
        // and load calls.
        activity.instrumentsList.setOnItemSelectedListener(null);
        ((StockListAdapter) activity.instrumentsAdapter).setSelectedPosition(position);
        activity.instrumentsAdapter.notifyDataSetChanged();
        activity.instrumentsList.setOnItemSelectedListener(tmp);
        activity.selectInstrumentAt(position);
        activity.updateSelectedInstrument(position);
    }
}
