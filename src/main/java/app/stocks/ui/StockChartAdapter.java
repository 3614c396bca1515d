/*
 * Shows each StockRegistry as a chart row, letting the base adapter recycle views and handing each
 * row's instrument to a ChartHolder.
 */
package app.stocks.ui;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import app.resources.LayoutIds;
import app.stocks.StockRegistry;
import eu.pelravex.mobilebanking.ui.stocks.stockcharts.ChartHolder;

import java.util.List;

/**
 * stock gallery chart
 */
public final class StockChartAdapter extends AbstractStockListAdapter {
  private Handler handler;

  public StockChartAdapter(Context context, List items) {
    super(context, 0, items);
    handler = new Handler();
    // Set after super because the base constructor stores the resource argument, here 0, as
    // layoutId.
    layoutId = LayoutIds.new_stocks_chart_viewgroup;
  }

  @Override
  protected final ItemHolder createHolder(View view) {
    return new ChartHolder(view);
  }

  @Override
  protected final void bindHolder(ItemHolder holder, Object item, int position, View convertView) {
    StockRegistry regitryItem = (StockRegistry) item;
    // A null item leaves the recycled holder unchanged.
    if (regitryItem != null) {
      ((ChartHolder) holder).setCurrentInstrument(context, regitryItem);
    }

  }
}
