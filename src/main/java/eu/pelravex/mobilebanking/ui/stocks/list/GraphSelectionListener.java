/*
 * Records on the screen controller which item the bottom gallery shows. Position 0 clears the
 * changed flag and any other position sets it. The activity reads that flag on each rebuild to
 * reselect item 1 and, in landscape, to show the messages layout.
 */
package eu.pelravex.mobilebanking.ui.stocks.list;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

final class GraphSelectionListener implements OnItemSelectedListener {
    final NEWeStocksListActivity activity;

    GraphSelectionListener(NEWeStocksListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        if (position == 0) {
            activity.getStocksListScreen().setChanged(false);
        } else {
            activity.getStocksListScreen().setChanged(true);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {}
}
