/*
 * Attached to a stock row's rate text. Each tap moves the adapter to its next sort mode and marks
 * the sort as changed.
 */
package app.stocks.ui;

import android.view.View;

final class SortToggleListener implements View.OnClickListener
{
    final StockListAdapter adapter;

    SortToggleListener(StockListAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public final synchronized void onClick(View v)
    {
        this.adapter.nextSortMode();
        this.adapter.sortChanged = true;
    }

}
