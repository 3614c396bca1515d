/*
 * Switches the landscape details area between the messages layout and the chart gallery on each
 * click. It also records the choice on the activity's screen controller: the changed flag is true
 * while messages show and false while the chart shows.
 */
package eu.pelravex.mobilebanking.ui.stocks.list;

import android.view.View;

import app.resources.ViewIds;

final class ChartToggleClickListener implements View.OnClickListener {
    final NEWeStocksListActivity activity;

    ChartToggleClickListener(NEWeStocksListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View viewClicked) {
        View listLayout = activity.findViewById(ViewIds.stocks_details_landscape_messages_layout);
        View chart = activity.findViewById(ViewIds.stocks_details_landscape_chart);

        if (listLayout.getVisibility() == View.GONE) {
            activity.getStocksListScreen().setChanged(true);
            listLayout.setVisibility(View.VISIBLE);
            chart.setVisibility(View.GONE);
        } else {
            activity.getStocksListScreen().setChanged(false);
            // Going back to the chart also moves the bottom gallery to item 0, the position that
            // GraphSelectionListener treats as unchanged.
            activity.bottomGallery.setSelection(0);
            listLayout.setVisibility(View.GONE);
            chart.setVisibility(View.VISIBLE);
        }
    }
}
