/*
 * Renders one financial instrument as a three-line list row with an icon. The branch code goes on
 * the left and the account name in the middle. The balance goes in the center, and its sign picks
 * the center color and the arrow icon. All values are pushed into the base item before the base
 * class binds its views.
 */
package eu.pelravex.mobilebanking.ui.brokerage.financalinstrument;

import app.account2.AccountDetails;
import app.resources.AttrIds;
import app.util.AmountFormatter;
import app.util.ResourceHelper;

import android.content.Context;

import gridmodel.TripleLineIconListItem;

public final class FinancialInstrumentItem extends TripleLineIconListItem
{
    private AccountDetails item;

    public FinancialInstrumentItem(Context context, AccountDetails item)
    {
        super(context, item, true);
        this.item = item;
    }

    @Override
    protected final void bindViews()
    {
        // Fields are set before super.bindViews() so the base class renders the values filled in
        // here.
        setLeftText(this.item.getBranchCode());
        // A NaN balance blanks the center and right texts and falls back to the equals arrow. Any
        // other value is shown with two decimals and a "%" on the right. Example: -1.25 gives red
        // text and the down arrow, while 0 gives the default color and the equals arrow.
        double balance = item.getBalance();
        if (!Double.isNaN(balance))
        {
            int ic = AttrIds.ic_equals_arrow;
            setRightText("%");
            if (balance == 0)
            {
                setCenterColor(ResourceHelper.getThemeColor(context, AttrIds.default_colors));
                ic = AttrIds.ic_equals_arrow;
            }
            else if (balance > 0)
            {
                setCenterColor(ResourceHelper.getThemeColor(context, AttrIds.detail_list_item_green));
                ic = AttrIds.ic_up_arrow;
            }
            else
            {
                setCenterColor(ResourceHelper.getThemeColor(context, AttrIds.detail_list_item_red));
                ic = AttrIds.ic_down_arrow;
            }
            setCenterText(AmountFormatter.format(balance, 2));
            setIcon(ResourceHelper.getThemeResourceId(context, ic));
        }
        else
        {
            setRightText("");
            setCenterText("");
            setIcon(ResourceHelper.getThemeResourceId(context, AttrIds.ic_equals_arrow));
        }
        setBottomText(null);
        setMiddleText(item.getAccountName());
        super.bindViews();
    }
}
