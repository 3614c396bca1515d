/*
 * List row for one exchange rate record: the constructor fixes the name and the purchase and sell
 * texts, and bindViews writes them to the row and applies any colour or drawable background.
 * ExchangeRateForm.populate calls setBackground, showTopMask and markLast after constructing each
 * row.
 */
package eu.pelravex.mobilebanking.ui.currency;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import app.history2.HistoryRecord;
import app.messages2.ViewHelper;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.util.StringUtils;

import gridmodel.BaseListItem;

public final class ExchangeRateItem extends BaseListItem
{
    protected String name = "";

    /**
     * NaN marks a rate the record does not carry.
     */
    protected double purchaseRate = Double.NaN;
    protected double sellRate = Double.NaN;

    /**
     * -1 means no colour is set, so bindViews leaves the colour alone.
     */
    protected int backgroundColor = -1;
    protected Drawable background = null;
    protected boolean topMaskVisible = false;
    protected boolean isLast = false;
    protected int digits = 4;
    protected String purchaseText;
    protected String sellText;

    public ExchangeRateItem(ExchangeRateForm list, HistoryRecord gridItem, int digits)
    {
        super(list.getActivityContext().getContext(), gridItem);
        this.digits = digits;
        // e.g. an index of 1 and code USD give "1 USD".
        name = gridItem.getIndex() + " " + gridItem.getCodeValue();
        if (gridItem.getRateA() != null)
        {
            purchaseRate = gridItem.getRateA().getValue();
            // Plain Double.toString, e.g. 4.2531 gives "4.2531".
            purchaseText = Double.toString(purchaseRate);
        }
        if (gridItem.getRateB() != null)
        {
            sellRate = gridItem.getRateB().getValue();
            sellText = Double.toString(sellRate);
        }
        // A missing rate or one exactly equal to zero shows as "-"; e.g. a purchase rate of 0.0
        // reads "-" while 4.25 reads "4.25".
        purchaseText = (StringUtils.isNullOrEmpty(purchaseText) || Double.compare(purchaseRate, 0) == 0) ? "-"
                : purchaseText;
        sellText = (StringUtils.isNullOrEmpty(sellText) || Double.compare(sellRate, 0) == 0) ? "-" : sellText;

    }

    @Override
    protected final void bindViews()
    {
        ViewHelper
                .setTextById(itemView, ViewIds.pelravex_exchange_rate_list_item_currency_name, name);

        ViewHelper.setTextById(itemView, ViewIds.pelravex_exchange_rate_list_item_purchare_value,
                purchaseText);

        ViewHelper.setTextById(itemView,
                ViewIds.pelravex_exchange_rate_list_item_sold_value, sellText);

        LinearLayout linear = (LinearLayout) itemView
                .findViewById(ViewIds.pelravex_exchange_rate_list_item_currency);

        // When both a colour and a drawable are set, the drawable is applied last and replaces the
        // colour.
        if (backgroundColor != -1)
        {
            linear.setBackgroundColor(backgroundColor);
        }

        if (background != null)
        {
            linear.setBackgroundDrawable(background);
        }
    }

    public final void setBackground(Drawable resourceId)
    {
        this.background = resourceId;
    }

    @Override
    public final boolean matchesQuery(String arg0)
    {
        // Every row matches any filter; the exchange screen also hides its search button.
        return true;
    }

    @Override
    protected final int getLayoutRes()
    {
        return LayoutIds.pelravex_exchange_rate_list_item;
    }

    public final void showTopMask()
    {
        topMaskVisible = true;

        // Before the view is inflated only the flag is recorded.
        if (itemView != null)
        {
            LinearLayout v = (LinearLayout) itemView
                    .findViewById(ViewIds.pelravex_exchange_rate_list_item_mask_top);
            v.setVisibility(View.VISIBLE);
        }
    }

    public final void markLast()
    {
        isLast = true;
    }

}
