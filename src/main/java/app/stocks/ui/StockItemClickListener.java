/*
 * Opens a stock from its row icon. A tap passes the stored registry entry's symbol to the adapter
 * listener's onStockSelected.
 */
package app.stocks.ui;

import android.view.View;

import app.stocks.StockRegistry;

final class StockItemClickListener implements View.OnClickListener
{
    final StockListAdapter adapter;

    final StockRegistry stockItem;

    StockItemClickListener(StockListAdapter adapter, StockRegistry stockItem)
    {
        this.adapter = adapter;
        this.stockItem = stockItem;
    }

    @Override
    public final void onClick(View v)
    {
        this.adapter.listener.onStockSelected(this.stockItem.getSymbol());
    }
}
