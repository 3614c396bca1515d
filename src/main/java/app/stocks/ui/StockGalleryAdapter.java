/*
 * Drives a two-page stock gallery: position 0 shows a chart of the current stock and position 1
 * shows its news messages. setStock must come before setMessageHeader, which reads the stock
 * symbol and picks the title list whose size sets the page count. getView is overridden outright,
 * so the base holder hooks stay empty and pages inflate without a parent. The chart page also
 * changes the hosting screen, so the context must be an NEWeStocksListActivity.
 */
package app.stocks.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.stocks.StockRegistry;
import eu.pelravex.mobilebanking.ui.stocks.list.NEWeStocksListActivity;
import eu.pelravex.mobilebanking.ui.stocks.list.StocksListScreen;
import eu.pelravex.mobilebanking.ui.stocks.stockcharts.ChartHolder;
import message.MessageHeaderFields;

import java.util.List;

public final class StockGalleryAdapter extends AbstractStockListAdapter {
  private StockRegistry stock = null;
  ChartHolder chartHolder;
  MessageHeaderFields messageHeader;
  private NewsListAdapter newsAdapter;
  private int screenWidth;

  public StockGalleryAdapter(Context context, List items) {
    super(context, 0, items);
    // Display width in pixels, read once here; the context must be an Activity for this cast.
    screenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
  }

  public final void setMessageHeader(MessageHeaderFields header) {
    messageHeader = header;
    // The default titles are used when the header belongs to another symbol or holds no messages;
    // only a matching, non-empty header gets the chart tab titles.
    if (!stock.getSymbol().equals(messageHeader.getMeta().getKey().getVersion())) {
      setItems(NEWeStocksListActivity.defaultChartTitles);
    } else {
      if (messageHeader.isEmpty()) {
        setItems(NEWeStocksListActivity.defaultChartTitles);
      } else {
        setItems(NEWeStocksListActivity.chartTabTitles);
      }
    }
  }

  @Override
  protected final ItemHolder createHolder(View view) {
    return null;
  }

  public final void setStock(StockRegistry stock) {
    this.stock = stock;
  }

  @Override
  protected final void bindHolder(ItemHolder holder, Object item, int position, View convertView) {
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    if (position == 0) {
      if (convertView == null) {
        LayoutInflater view = (LayoutInflater) context.getSystemService("layout_inflater");
        convertView = view.inflate(LayoutIds.new_stock_gallery_bottom_chart, null);
        chartHolder = new ChartHolder(convertView);
        convertView.setTag(chartHolder);
      } else {
        chartHolder = (ChartHolder) convertView.getTag();
      }

      if (stock != null) {
        NEWeStocksListActivity activity = (NEWeStocksListActivity) context;
        StocksListScreen controller = activity.getStocksListScreen();
        controller.setGridVisible(false);
        // Screens narrower than 479 pixels also hide the label.
        if (screenWidth < 479) {
          controller.setLabelVisible(false);
        }
        // A failure to load the instrument is only printed, so the page still shows and fades in.
        try {
          chartHolder.setCurrentInstrument(context, stock);
        } catch (Exception e) {
          e.printStackTrace();
        }
        Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
        chartHolder.candleView.startAnimation(animation);
      }
    } else if (position == 1) {
      LayoutInflater view;
      BottomListHolder holder;

      if (convertView == null) {
        view = (LayoutInflater) context.getSystemService("layout_inflater");
        convertView = view.inflate(LayoutIds.stock_gallery_bottom_list, null);
        holder = new BottomListHolder();
        holder.listView =
            (ListView) convertView.findViewById(
                ViewIds.stock_gallery_bottom_list_listview);
        holder.emptyView =
            (TextView) convertView.findViewById(
                ViewIds.stock_gallery_bottom_list_empty_list);
        convertView.setTag(holder);
      } else {
        holder = (BottomListHolder) convertView.getTag();
      }
      if (messageHeader != null && !messageHeader.isEmpty()) {
        // A new news adapter is built on every bind from a copy of the header's items, so the list
        // reflects the header current at bind time.
        newsAdapter = new NewsListAdapter(getContext(), messageHeader.copyItems());
        holder.listView.setAdapter(newsAdapter);
        NewsListAdapter adapter = (NewsListAdapter) holder.listView.getAdapter();
        holder.listView.setOnItemClickListener(new StockMessageClickListener(this, adapter));
        // 0 is View.VISIBLE and 8 is View.GONE: the list shows and the empty text is removed from
        // layout.
        holder.listView.setVisibility(0);
        holder.emptyView.setVisibility(8);
      } else {
        holder.listView.setVisibility(8);
        holder.emptyView.setVisibility(0);
      }

    } else {
      // Positions other than 0 and 1 get no view.
      convertView = null;
    }

    return convertView;
  }
}
