/*
 * Fills the top details row of the stock gallery from each StockRegistry's chart rows.
 * createHolder looks up a fixed header and eight optional title and value lines once per inflated
 * view. bindHolder maps chart rows by index: row 0 is the price, 2 the percent change, 3 the
 * change amount, 4 the timestamp, and rows from 5 onward feed the optional lines. The change
 * colours follow the sign of the quote's ask value.
 */
package app.stocks.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.fields.FieldItem;
import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.stocks.StockRegistry;
import app.util.DateFormatter;
import app.util.ResourceHelper;

import java.util.List;

/**
 * stock gallery top details layout
 */
public final class StockTopDetailsAdapter extends AbstractStockListAdapter {
  public StockTopDetailsAdapter(Context context, List items) {
    // The details layout is passed as the resource, so the base adapter inflates it for every new
    // row.
    super(context, LayoutIds.stock_gallery_top_details, items);
  }

  @Override
  protected final ItemHolder createHolder(View view) {
    // A holder is built once per inflated row; the base adapter stores it in the view's tag for
    // reuse.
    StockDetailsHolder holder = new StockDetailsHolder();
    holder.title = (TextView) view.findViewById(ViewIds.stock_details_top_title);
    holder.amount = (TextView) view.findViewById(ViewIds.stock_details_top_amount_text);
    holder.changeAmount =
        (TextView) view.findViewById(ViewIds.stock_details_rate_change_amount);
    holder.changePercent =
        (TextView) view.findViewById(ViewIds.stock_details_rate_change_percentage);
    holder.date = (TextView) view.findViewById(ViewIds.stock_details_date);
    // All three arrays have eight slots; bindHolder's loop indexes each of them by the
    // descriptions length, so their sizes must stay equal.
    holder.descriptions = new TextView[8];
    holder.descriptionTitles = new TextView[8];
    holder.rows = new View[8];
    // Index i of the three arrays refers to the same layout line, whose ids are numbered i+1.
    holder.descriptions[0] = (TextView) view.findViewById(ViewIds.stocks_details_desc1);
    holder.descriptions[1] = (TextView) view.findViewById(ViewIds.stocks_details_desc2);
    holder.descriptions[2] = (TextView) view.findViewById(ViewIds.stocks_details_desc3);
    holder.descriptions[3] = (TextView) view.findViewById(ViewIds.stocks_details_desc4);
    holder.descriptions[4] = (TextView) view.findViewById(ViewIds.stocks_details_desc5);
    holder.descriptions[5] = (TextView) view.findViewById(ViewIds.stocks_details_desc6);
    holder.descriptions[6] = (TextView) view.findViewById(ViewIds.stocks_details_desc7);
    holder.descriptions[7] = (TextView) view.findViewById(ViewIds.stocks_details_desc8);
    holder.descriptionTitles[0] = (TextView) view.findViewById(ViewIds.stocks_details_title1);
    holder.descriptionTitles[1] = (TextView) view.findViewById(ViewIds.stocks_details_title2);
    holder.descriptionTitles[2] = (TextView) view.findViewById(ViewIds.stocks_details_title3);
    holder.descriptionTitles[3] = (TextView) view.findViewById(ViewIds.stocks_details_title4);
    holder.descriptionTitles[4] = (TextView) view.findViewById(ViewIds.stocks_details_title5);
    holder.descriptionTitles[5] = (TextView) view.findViewById(ViewIds.stocks_details_title6);
    holder.descriptionTitles[6] = (TextView) view.findViewById(ViewIds.stocks_details_title7);
    holder.descriptionTitles[7] = (TextView) view.findViewById(ViewIds.stocks_details_title8);
    holder.rows[0] = view.findViewById(ViewIds.stocks_details_item1);
    holder.rows[1] = view.findViewById(ViewIds.stocks_details_item2);
    holder.rows[2] = view.findViewById(ViewIds.stocks_details_item3);
    holder.rows[3] = view.findViewById(ViewIds.stocks_details_item4);
    holder.rows[4] = view.findViewById(ViewIds.stocks_details_item5);
    holder.rows[5] = view.findViewById(ViewIds.stocks_details_item6);
    holder.rows[6] = view.findViewById(ViewIds.stocks_details_item7);
    holder.rows[7] = view.findViewById(ViewIds.stocks_details_item8);
    return holder;
  }

  @Override
  protected final void bindHolder(ItemHolder holder, Object item, int position, View convertView) {
    // An item with no chart clears the row, so a reused row shows no old text.
    StockRegistry regitryItem = (StockRegistry) item;
    // The item must be non-null; only its chart may be missing.
    if (regitryItem.getChart() != null) {
      ((StockDetailsHolder) holder).title.setText(regitryItem.getQuote().getName());
      // Quotes with flag 1 get a localized suffix after the price.
      if (regitryItem.getQuote().hasFlag(1)) {
        ((StockDetailsHolder) holder).amount.setText(((FieldItem) regitryItem.getChart().getRow(0)).toString()
            + " "
            + context.getString(StringIds.IDS_STOCKS_WATCHED_INSTRUMENT_TKO));
      } else {
        ((StockDetailsHolder) holder).amount.setText(((FieldItem) regitryItem.getChart().getRow(0)).toString());
      }

      // The percent sign is appended unless the raw value is exactly "-", which is shown as is.
      if (!((FieldItem) regitryItem.getChart().getRow(2)).getValue().equals("-")) {
        ((StockDetailsHolder) holder).changePercent.setText(((FieldItem) regitryItem.getChart().getRow(2)).toString()
            + "%");
      } else {
        ((StockDetailsHolder) holder).changePercent.setText(((FieldItem) regitryItem.getChart().getRow(2))
            .toString());
      }

      ((StockDetailsHolder) holder).changeAmount.setText(((FieldItem) regitryItem.getChart().getRow(3)).toString());
      ((StockDetailsHolder) holder).date.setText(DateFormatter.format(DateFormatter.parse(((FieldItem) regitryItem
          .getChart().getRow(4)).getValue()), "dd.MM.yy HH:mm"));
      // Both change fields share one colour chosen by the ask value's sign: above 0 green, below 0
      // red, exactly 0 grey. The timestamp just above is parsed and re-printed as dd.MM.yy HH:mm.
      if (regitryItem.getQuote().getAsk() > 0.0D) {
        ((StockDetailsHolder) holder).changePercent.setTextColor(ResourceHelper.getThemeColor(context, AttrIds.green));
        ((StockDetailsHolder) holder).changeAmount.setTextColor(ResourceHelper.getThemeColor(context, AttrIds.green));
      } else if (regitryItem.getQuote().getAsk() < 0.0D) {
        ((StockDetailsHolder) holder).changePercent.setTextColor(ResourceHelper.getThemeColor(context, AttrIds.red));
        ((StockDetailsHolder) holder).changeAmount.setTextColor(ResourceHelper.getThemeColor(context, AttrIds.red));
      } else {
        ((StockDetailsHolder) holder).changePercent.setTextColor(ResourceHelper.getThemeColor(context, AttrIds.grey));
        ((StockDetailsHolder) holder).changeAmount.setTextColor(ResourceHelper.getThemeColor(context, AttrIds.grey));
      }

      for (int i = 0; i < ((StockDetailsHolder) holder).descriptions.length; ++i) {
        ((StockDetailsHolder) holder).rows[i].setVisibility(8);
        // The row's key becomes the title and its toString the value.
        if (i + 5 < regitryItem.getChart().size()) {
          ((StockDetailsHolder) holder).rows[i].setVisibility(0);
          ((StockDetailsHolder) holder).descriptionTitles[i].setText(((FieldItem) regitryItem.getChart()
              .getRow(i + 5)).getKey());
          ((StockDetailsHolder) holder).descriptions[i].setText(((FieldItem) regitryItem.getChart()
              .getRow(i + 5)).toString());
        }
      }
    } else {
      ((StockDetailsHolder) holder).title.setText("");
      ((StockDetailsHolder) holder).amount.setText("");
      ((StockDetailsHolder) holder).changePercent.setText("");
      ((StockDetailsHolder) holder).changeAmount.setText("");
      ((StockDetailsHolder) holder).date.setText("");
      // All eight optional lines are hidden along with the cleared header texts.
      for (int i = 0; i < ((StockDetailsHolder) holder).rows.length; ++i) {
        ((StockDetailsHolder) holder).rows[i].setVisibility(8);
      }
    }

  }
}
