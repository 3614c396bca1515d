/*
 * Turns an ExchangeRateModel into list rows, one per model row, each showing a currency name, a
 * purchase value and a sold value. getView recycles row views through an ExchangeRateViewHolder
 * stored as the view tag, fills in the texts and styles each value by its Trend. It shows the top
 * mask on the first row and the bottom mask on the last, and picks either an alternating or a
 * selected background. It reads focusIndex and context from the owning eExchangeRateListView on
 * every call, so a change to focusIndex shows only after the list redraws.
 */
package eu.pelravex.mobilebanking.ui.currency_new.grid;

import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.trend.Trend;
import app.util.ResourceHelper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.pelravex.mobilebanking.ui.currency_new.eCurrencyExchangeRatesCurrentActivity;

public final class ExchangeRateAdapter extends BaseAdapter
{
    /**
     * Owning list view; its context resolves theme attributes and its focusIndex marks the
     * highlighted row.
     */
    final eExchangeRateListView owner;
    private ExchangeRateModel model;
    private LayoutInflater inflater;
    /**
     * Set to true here and never changed in this class, so the row at owner.focusIndex always gets
     * the selected background.
     */
    private boolean highlightSelection;

    public ExchangeRateAdapter(eExchangeRateListView eexchangerateview, Context context, ExchangeRateModel exchangeRateModel)
    {
        super();
        highlightSelection = true;
        owner = eexchangerateview;
        inflater = LayoutInflater.from(context);
        model = exchangeRateModel;
    }

    /**
     * The count comes straight from the model on each call, so the list follows a model whose size
     * changes once the adapter is notified.
     */
    public final int getCount()
    {
        return model.getRowCount();
    }

    /**
     * Returns the position itself, boxed; callers get an index, not the ExchangeRateRow, and must
     * look the row up in the model.
     */
    public final Object getItem(int i)
    {
        return Integer.valueOf(i);
    }

    public final long getItemId(int i)
    {
        return (long)i;
    }

    /**
     * Builds or refills one row. Each branch below sets the state it depends on, because a
     * recycled view still carries the visibility and backgrounds of the row it last showed.
     */
    public final View getView(int position, View view, ViewGroup viewgroup) {
		ExchangeRateViewHolder holder;
    	
		// A null convertView means a new row: inflate it and look up its three text views once,
		// keeping them in the holder. Otherwise the holder is taken back from the tag.
		if (view == null) {
			view = inflater.inflate(LayoutIds.pelravex_exchange_rate_list_item, null);
			holder = new ExchangeRateViewHolder();

			holder.currencyName = (TextView) view.findViewById(ViewIds.pelravex_exchange_rate_list_item_currency_name);
			holder.purchaseValue = (TextView) view.findViewById(ViewIds.pelravex_exchange_rate_list_item_purchare_value);
			holder.soldValue = (TextView) view.findViewById(ViewIds.pelravex_exchange_rate_list_item_sold_value);

			view.setTag(holder);
		} else {
			holder = (ExchangeRateViewHolder) view.getTag();
		}

		// position runs from 0 to getCount()-1, so getRow is only asked for indexes the model
		// reported.
		ExchangeRateRow row = model.getRow(position);
		
		
		holder.currencyName.setText(row.getName());
		holder.purchaseValue.setText(row.getPurchaseValue());
		holder.soldValue.setText(row.getSoldValue());

		// The trend is shown either as a coloured background ("DEFAULT") or as coloured text ("COLORED_TEXT")
		Trend trend = row.getPurchaseTrend();
		// A missing trend hides the purchase value but keeps its space, since INVISIBLE does not
		// collapse the layout. A non-null trend makes the value visible again, which undoes the
		// hiding on a recycled view.
		if (null == trend) {
			holder.purchaseValue.setVisibility(View.INVISIBLE);
		} else {
			 holder.purchaseValue.setVisibility(View.VISIBLE);
			 // DOWNWARD_TREND maps to red, UPWARD_TREND to green and CONST_TREND to grey. In the
			 // coloured-text style the colour goes to the text and the background is grey in every
			 // case.
			 switch (trend) {
			 case DOWNWARD_TREND:
	                if(eCurrencyExchangeRatesCurrentActivity.k.equals("DEFAULT"))
	                {
	                    holder.purchaseValue.setBackgroundResource(ResourceHelper.getThemeResourceId(owner.context, AttrIds.sh_exchange_rate_text_red_background));
	                } else
	                if(eCurrencyExchangeRatesCurrentActivity.k.equals("COLORED_TEXT"))
	                {
	                    holder.purchaseValue.setTextColor(ResourceHelper.getThemeColor(owner.context, AttrIds.exchange_color_down));
	                    holder.purchaseValue.setBackgroundResource(ResourceHelper.getThemeResourceId(owner.context, AttrIds.sh_exchange_rate_text_grey_background));
	                }
	                break;
			 case UPWARD_TREND:
				 if(eCurrencyExchangeRatesCurrentActivity.k.equals("DEFAULT"))
	                {
	                    holder.purchaseValue.setBackgroundResource(ResourceHelper.getThemeResourceId(owner.context, AttrIds.sh_exchange_rate_text_green_background));
	                } else
	                 if(eCurrencyExchangeRatesCurrentActivity.k.equals("COLORED_TEXT"))
	                 {
	                     holder.purchaseValue.setTextColor(ResourceHelper.getThemeColor(owner.context, AttrIds.exchange_color_up));
	                     holder.purchaseValue.setBackgroundResource(ResourceHelper.getThemeResourceId(owner.context, AttrIds.sh_exchange_rate_text_grey_background));
	                 }
			 	break;
			 // CONST_TREND has no break and runs into the empty default, which ends the switch the
			 // same way.
			 case CONST_TREND:
				 if(eCurrencyExchangeRatesCurrentActivity.k.equals("DEFAULT"))
	                {
	                    holder.purchaseValue.setBackgroundResource(ResourceHelper.getThemeResourceId(owner.context, AttrIds.sh_exchange_rate_text_grey_background));
	                } else
	                 if(eCurrencyExchangeRatesCurrentActivity.k.equals("COLORED_TEXT"))
	                 {
	                     holder.purchaseValue.setTextColor(ResourceHelper.getThemeColor(owner.context, AttrIds.exchange_color_const));
	                     holder.purchaseValue.setBackgroundResource(ResourceHelper.getThemeResourceId(owner.context, AttrIds.sh_exchange_rate_text_grey_background));
	                 }
			default:
				break;
	        }
		}

		// The sold value goes through the same steps as the purchase value, with the same null
		// handling and trend colours.
		trend = row.getSoldTrend();
		if (null == trend) {
			holder.soldValue.setVisibility(View.INVISIBLE);
		} else {
			 holder.soldValue.setVisibility(View.VISIBLE);
			 switch (trend) {
			 case DOWNWARD_TREND:
	                if(eCurrencyExchangeRatesCurrentActivity.k.equals("DEFAULT"))
	                {
	                    holder.soldValue.setBackgroundResource(ResourceHelper.getThemeResourceId(owner.context, AttrIds.sh_exchange_rate_text_red_background));
	                } else
	                if(eCurrencyExchangeRatesCurrentActivity.k.equals("COLORED_TEXT"))
	                {
	                    holder.soldValue.setTextColor(ResourceHelper.getThemeColor(owner.context, AttrIds.exchange_color_down));
	                    holder.soldValue.setBackgroundResource(ResourceHelper.getThemeResourceId(owner.context, AttrIds.sh_exchange_rate_text_grey_background));
	                }
	                break;
			 case UPWARD_TREND:
				 if(eCurrencyExchangeRatesCurrentActivity.k.equals("DEFAULT"))
	                {
	                    holder.soldValue.setBackgroundResource(ResourceHelper.getThemeResourceId(owner.context, AttrIds.sh_exchange_rate_text_green_background));
	                } else
	                 if(eCurrencyExchangeRatesCurrentActivity.k.equals("COLORED_TEXT"))
	                 {
	                     holder.soldValue.setTextColor(ResourceHelper.getThemeColor(owner.context, AttrIds.exchange_color_up));
	                     holder.soldValue.setBackgroundResource(ResourceHelper.getThemeResourceId(owner.context, AttrIds.sh_exchange_rate_text_grey_background));
	                 }
			 	break;
			 case CONST_TREND:
				 if(eCurrencyExchangeRatesCurrentActivity.k.equals("DEFAULT"))
	                {
	                    holder.soldValue.setBackgroundResource(ResourceHelper.getThemeResourceId(owner.context, AttrIds.sh_exchange_rate_text_grey_background));
	                } else
	                 if(eCurrencyExchangeRatesCurrentActivity.k.equals("COLORED_TEXT"))
	                 {
	                     holder.soldValue.setTextColor(ResourceHelper.getThemeColor(owner.context, AttrIds.exchange_color_const));
	                     holder.soldValue.setBackgroundResource(ResourceHelper.getThemeResourceId(owner.context, AttrIds.sh_exchange_rate_text_grey_background));
	                 }
			default:
				break;
	        }
		}

		// The masks round off the ends of the list. The first row shows the top mask and hides the
		// bottom one, the last row shows the bottom mask and hides the top one, and middle rows
		// hide both. Each branch sets both masks because a recycled view may come from an end row.
		if (position == 0) {
			ImageView imgV = (ImageView) view.findViewById(ViewIds.pelravex_exchange_rate_list_item_mask_bottom);
			imgV.setVisibility(ImageView.INVISIBLE);
			LinearLayout imgV_top = (LinearLayout) view.findViewById(ViewIds.pelravex_exchange_rate_list_item_mask_top);
			imgV_top.setVisibility(LinearLayout.VISIBLE);
		} else if (position == getCount() - 1) {
			LinearLayout imgV_top = (LinearLayout) view.findViewById(ViewIds.pelravex_exchange_rate_list_item_mask_top);
			imgV_top.setVisibility(LinearLayout.INVISIBLE);
			ImageView imgV = (ImageView) view.findViewById(ViewIds.pelravex_exchange_rate_list_item_mask_bottom);
			imgV.setVisibility(ImageView.VISIBLE);
		} else {
			ImageView imgV = (ImageView) view.findViewById(ViewIds.pelravex_exchange_rate_list_item_mask_bottom);
			imgV.setVisibility(ImageView.INVISIBLE);
			LinearLayout imgV_top = (LinearLayout) view.findViewById(ViewIds.pelravex_exchange_rate_list_item_mask_top);
			imgV_top.setVisibility(LinearLayout.INVISIBLE);
		}

		// A single row is both first and last. Position 0 takes the first branch, which leaves the
		// bottom mask hidden, so this step makes both masks visible.
		if (getCount() == 1) {
			ImageView imgV = (ImageView) view.findViewById(ViewIds.pelravex_exchange_rate_list_item_mask_bottom);
			imgV.setVisibility(ImageView.VISIBLE);
			LinearLayout imgV_top = (LinearLayout) view.findViewById(ViewIds.pelravex_exchange_rate_list_item_mask_top);
			imgV_top.setVisibility(LinearLayout.VISIBLE);
		}

        // The focused row gets the selected background, and the others alternate by parity:
        // position 2 uses currency_item_button1 and position 3 uses currency_item_button2. With
        // focusIndex at its initial 0, the first row is the one highlighted.
        if(!highlightSelection || owner.focusIndex != position)
        {
			if ((position % 2 == 0)) {
				view.findViewById(ViewIds.pelravex_exchange_rate_list_item_currency).setBackgroundResource(ResourceHelper.getThemeResourceId(owner.context, AttrIds.currency_item_button1));
			} else {
				view.findViewById(ViewIds.pelravex_exchange_rate_list_item_currency).setBackgroundResource(ResourceHelper.getThemeResourceId(owner.context, AttrIds.currency_item_button2));
			}
        } else
        {
        	view.findViewById(ViewIds.pelravex_exchange_rate_list_item_currency).setBackgroundResource(ResourceHelper.getThemeResourceId(owner.context, AttrIds.currency_item_background_selected));
        }
		return view;
	}

}
