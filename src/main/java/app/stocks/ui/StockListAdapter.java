/*
 * Fills stock-list rows from StockRegistry entries. Each row shows the quote's name, currency
 * icon, price, date and a rate cell whose content depends on sortMode. Tapping the rate cell
 * cycles sortMode through SortToggleListener, which re-notifies the list so every row rebinds with
 * the new column. Tapping the icon reports the stock's symbol to the StocksListSelectionListener
 * through StockItemClickListener. Each bind also reports the current sortMode back to that
 * listener, and the row background reflects selectedPosition and selectionState.
 */
package app.stocks.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.stocks.StockQuote;
import app.stocks.StockRegistry;
import app.util.AmountFormatter;
import app.util.DateFormatter;
import app.util.ResourceHelper;

import eu.pelravex.mobilebanking.ui.stocks.list.StocksListSelectionListener;

import java.util.List;

public final class StockListAdapter extends AbstractStockListAdapter
{
    /**
     * Selects the rate column: 0 shows bid with "%", 1 shows ask, 2 shows volume. Any other value
     * shows "-".
     */
    public int sortMode = 0;

    /**
     * Updated only by setSortMode, not by nextSortMode.
     */
    public int previousSortMode = 0;

    private int selectedPosition = 0;

    /**
     * The selected row is highlighted only while this is 0. Any other value, such as the 8 set by
     * resetSelection, turns the highlight off.
     */
    private int selectionState = 0;

    /**
     * Receives symbol taps from StockItemClickListener and the sort mode on every bind.
     */
    StocksListSelectionListener listener;

    /**
     * Set by SortToggleListener after each tap on a rate cell.
     */
    protected boolean sortChanged = false;

    public StockListAdapter(Context context, int textViewResourceId, List items, StocksListSelectionListener listener)
    {
        super(context, textViewResourceId, items);
        // Replaces the resource id passed to super with the stock row layout.
        this.layoutId = LayoutIds.stock_list_base_item;
        this.listener = listener;
    }

    public void nextSortMode()
    {
        // Cycles 0 → 1 → 2 → 0, then notifies so visible rows rebind with the new column.
        this.sortMode = (this.sortMode + 1) % 3;

        this.notifyDataSetChanged();
    }

    public void setSortMode(int sortMode)
    {
        // Keeps the old mode before overwriting it. Unlike nextSortMode, no range is enforced
        // here.
        this.previousSortMode = this.sortMode;
        this.sortMode = sortMode;
        this.notifyDataSetChanged();
    }

    public int getSortMode()
    {
        return this.sortMode;
    }

    public void setSelectedPosition(int position)
    {
        this.selectedPosition = position;
    }

    /**
     * Position of the selected row, restored by the screen after the items are replaced.
     */
    public int getOffset()
    {
        return this.selectedPosition;
    }

    @Override
    protected ItemHolder createHolder(View convertView)
    {
        StockHolder holder = new StockHolder();
        holder.icon = (ImageView) convertView.findViewById(ViewIds.stock_list_base_item_left_icon);
        holder.nameText = (TextView) convertView.findViewById(ViewIds.stock_list_base_item_center_text);
        holder.rightText = (TextView) convertView.findViewById(ViewIds.stock_list_base_item_right_text);
        holder.rightTkoText = (TextView) convertView.findViewById(ViewIds.stock_list_base_item_right_text_tko);
        holder.rateText = (TextView) convertView.findViewById(ViewIds.stock_list_base_item_right_right_text);
        holder.bottomText = (TextView) convertView.findViewById(ViewIds.stock_list_base_item_bottom_text);
        return holder;
    }

    public void resetSelection()
    {
        this.selectionState = 8;
    }

    @Override
    protected void bindHolder(ItemHolder iHolder, Object object, int position, View rowView)
    {
        bindStockItem(iHolder, (StockRegistry) object, position, rowView);
    }

    /**
     * Synchronized on the adapter. The quote must be non-null, since its fields are read straight
     * away.
     */
    private synchronized void bindStockItem(ItemHolder iHolder, final StockRegistry stock, int position, View rowView)
    {
        StockQuote quote = stock.getQuote();

        ((StockHolder) iHolder).nameText.setText(quote.getName());
        ((StockHolder) iHolder).nameText.setSingleLine();
        ((StockHolder) iHolder).icon.setTag(stock);

        // Currency code "X" looks up theme attribute "ic_dynamic_list_X". A result of -1 keeps the
        // current icon.
        int resourceId = ResourceHelper.getThemeAttrResourceId(context, "ic_dynamic_list_" + quote.getCurrency());

        if (resourceId != -1)
        {
            ((StockHolder) iHolder).icon.setImageResource(resourceId);
        }

        final String rateStr;
        // A NaN in the chosen field leaves rateStr null, which is shown as "-" on grey below.
        switch (this.sortMode)
        {
            case 0:
            {
                rateStr = !Double.isNaN(quote.getBid()) ? AmountFormatter.format(quote.getBid()) + "%" : null;
            }
            break;
            case 1:
            {
                rateStr = !Double.isNaN(quote.getAsk()) ? AmountFormatter.format(quote.getAsk()) : null;
            }
            break;
            case 2:
            {
                rateStr = !Double.isNaN(quote.getVolume()) ? quote.formatVolume() : null;
            }
            break;

            default:
                rateStr = null;
                break;
        }

        ((StockHolder) iHolder).rateText.setText(rateStr);
        Drawable background;
        if (rateStr == null)
        {
            ((StockHolder) iHolder).rateText.setText("-");
            background = ResourceHelper.getThemeDrawable(getContext(), AttrIds.sh_stock_rate_text_grey_background);
        }
        else
        {
            // The colour always follows the sign of bid, even when ask or volume is shown. A NaN
            // bid fails both comparisons and falls through to grey.
            if (quote.getBid() > 0)
            {
                background = ResourceHelper.getThemeDrawable(getContext(), AttrIds.sh_exchange_rate_text_green_background);
            }
            else if (quote.getBid() < 0)
            {
                background = ResourceHelper.getThemeDrawable(getContext(), AttrIds.sh_exchange_rate_text_red_background);
            }
            else
            {
                background = ResourceHelper.getThemeDrawable(getContext(), AttrIds.sh_stock_rate_text_grey_background);
            }
        }
        ((StockHolder) iHolder).rateText.setBackgroundDrawable(background);

        // Otherwise rows alternate by parity: position 4 gets button1 and position 3 gets button2.
        if (position == this.selectedPosition && this.selectionState == 0)
        {
            rowView.findViewById(ViewIds.stock_list_base_item_background).setBackgroundResource(ResourceHelper.getThemeResourceId(getContext(), AttrIds.currency_item_background_selected));
        }
        else if (position % 2 == 0)
        {
            rowView.findViewById(ViewIds.stock_list_base_item_background).setBackgroundResource(ResourceHelper.getThemeResourceId(getContext(), AttrIds.currency_item_button1));
        }
        else
        {
            rowView.findViewById(ViewIds.stock_list_base_item_background).setBackgroundResource(ResourceHelper.getThemeResourceId(getContext(), AttrIds.currency_item_button2));
        }

        // A missing price shows "-". Flag 1 adds the bracketed TKO label next to the price whether
        // or not the price is known.
        if (Double.isNaN(quote.getPrice()))
        {

            if (quote.hasFlag(1))
            {
                ((StockHolder) iHolder).rightText.setText("-");
                ((StockHolder) iHolder).rightTkoText.setText("(" + context.getString(StringIds.IDS_STOCKS_WATCHED_INSTRUMENT_TKO) + ")");
            }
            else
            {
                ((StockHolder) iHolder).rightText.setText("-");
                ((StockHolder) iHolder).rightTkoText.setText("");
            }
        }
        else
        {
            if (quote.hasFlag(1))
            {
                ((StockHolder) iHolder).rightText.setText(AmountFormatter.format(quote.getPrice()));
                ((StockHolder) iHolder).rightTkoText.setText("(" + context.getString(StringIds.IDS_STOCKS_WATCHED_INSTRUMENT_TKO) + ")");
            }
            else
            {
                ((StockHolder) iHolder).rightText.setText(AmountFormatter.format(quote.getPrice()));
                ((StockHolder) iHolder).rightTkoText.setText("");
            }
        }

        // Flag 2 appends the closed label after the date, which is formatted dd.MM.yy HH:mm.
        if (quote.hasFlag(2))
        {
            ((StockHolder) iHolder).bottomText.setText(DateFormatter.format(quote.getDate(), "dd.MM.yy HH:mm") + " " + context.getString(StringIds.IDS_STOCKS_WATCHED_INSTRUMENT_CLOSED));
        }
        else
        {
            ((StockHolder) iHolder).bottomText.setText(DateFormatter.format(quote.getDate(), "dd.MM.yy HH:mm"));
        }

        ((StockHolder) iHolder).icon.setOnClickListener(new StockItemClickListener(this, stock));
        ((StockHolder) iHolder).rateText.setOnClickListener(new SortToggleListener(this));

        // Runs on every row bind, so the listener hears the current mode again with each bound
        // row.
        this.listener.onIndexSelected(this.sortMode);

    }

}
