/*
 * Applies a freshly built adapter and the model's column headers to an eExchangeRateListView,
 * packaged as a Runnable so the list view can post the work to the UI thread through
 * runOnUiThread. It attaches the adapter and asks it to redraw. It then copies the three titles
 * and three subtitles from the model's header into the view's text fields.
 */
package eu.pelravex.mobilebanking.ui.currency_new.grid;

import app.resources.ViewIds;

final class AdapterUpdater
    implements Runnable
{
    final eExchangeRateListView view;
    final ExchangeRateAdapter adapter;

    AdapterUpdater(eExchangeRateListView eexchangerateview, ExchangeRateAdapter exchangerateadapter)
    {
        view = eexchangerateview;
        adapter = exchangerateadapter;
    }

    public final void run()
    {
        // Setting the adapter first and then notifying makes the list call getCount and getView
        // again against the current model.
        view.listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Headers are left untouched while no model is set.
        if(view.model != null)
        {
            ExchangeRateHeader exchangerateheader = view.model.getHeader();
            if(view.headerFirst != null)
                view.headerFirst.setText(exchangerateheader.getFirstColumnTitle());
            if(view.headerSecond != null)
                view.headerSecond.setText(exchangerateheader.getSecondColumnTitle());
            if(view.headerThird != null)
                view.headerThird.setText(exchangerateheader.getThirdColumnTitle());
            // The second header row is hidden when it has no texts at all
            if(exchangerateheader.getFirstColumnSubtitle() == null && exchangerateheader.getSecondColumnSubtitle() == null && exchangerateheader.getThirdColumnSubtitle() == null)
                view.findViewById(ViewIds.pelravex_exchange_header_2).setVisibility(8);
            else
            {
                // Visibility 0 is VISIBLE and 8 is GONE. A header with any non-null subtitle shows
                // the second row, while one whose three subtitles are all null removes that row
                // from the layout.
                view.findViewById(ViewIds.pelravex_exchange_header_2).setVisibility(0);
                view.subHeaderFirst.setText(exchangerateheader.getFirstColumnSubtitle());
                view.subHeaderSecond.setText(exchangerateheader.getSecondColumnSubtitle());
                view.subHeaderThird.setText(exchangerateheader.getThirdColumnSubtitle());
            }
        }
    }
}
