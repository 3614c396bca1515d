/*
 * Bottom action bar for the stocks screens with five items: list, edit, news, statistics and
 * information. Each item carries an Integer tag from 0 to 4, which matches the StocksSection
 * ordinals. All items share one BottomBarClickListener that routes clicks back to onItemClicked.
 * selectTab highlights the current item. onItemClicked turns a tag into a call on the
 * StocksNavigationListener set by the hosting activity, and skips the call when the tag equals
 * selectedIndex.
 */
package eu.pelravex.mobilebanking.ui.stocks;

import app.resources.AttrIds;
import app.resources.StringIds;
import app.util.ResourceHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import eu.pelravex.base.mobilebanking.ui.base.eActionBarBottom;
import eu.pelravex.base.system.exceptions.ErrorReporter;

public class eStocksActionBarBottom extends eActionBarBottom
{

    /**
     * Index of the highlighted item; onItemClicked compares the clicked tag with it so that taps
     * on the current screen are ignored.
     */
    protected int selectedIndex;
    /**
     * Set by eStocksBankingActivity.bindViews through setListener; a click before that throws
     * inside onItemClicked's try block.
     */
    StocksNavigationListener listener = null;

    public eStocksActionBarBottom(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // the last argument is the item's tag, read back in onItemClicked
        View.OnClickListener listener = new BottomBarClickListener(this);
        addItem(AttrIds.ic_menu_option_list, listener, hostContext.getString(StringIds.IDS_STOCKS_MENU_LIST), 0);
        addItem(AttrIds.ic_menu_option_edit, listener, hostContext.getString(StringIds.IDS_STOCKS_MENU_EDIT), 1);
        addItem(AttrIds.ic_menu_option_whats_new, listener, hostContext.getString(StringIds.IDS_STOCKS_MENU_MESSAGES), 2);
        addItem(AttrIds.ic_menu_option_stats, listener, hostContext.getString(StringIds.IDS_STOCKS_MENU_STATS), 3);
        addItem(AttrIds.ic_menu_option_about_app, listener, hostContext.getString(StringIds.IDS_STOCKS_MENU_INFO), 4);
    }

    /**
     * Stores the index and repaints each item in the bar's first child layout: the item at that
     * index gets the selected theme drawable and all others get the transparent one. For example,
     * selectTab(2) highlights the news item, and an index outside 0..4 leaves every item
     * transparent.
     */
    public final void selectTab(int index)
    {
        selectedIndex = index;
        for (int i = 0; i < ((LinearLayout) getChildAt(0)).getChildCount(); i++)
        {
            if (selectedIndex == i)
            {
                ((LinearLayout) getChildAt(0)).getChildAt(i).setBackgroundDrawable(ResourceHelper.getThemeDrawable(getContext(), AttrIds.sh_actionbar_bottom_selected));
            }
            else
            {
                ((LinearLayout) getChildAt(0)).getChildAt(i).setBackgroundDrawable(ResourceHelper.getThemeDrawable(getContext(), AttrIds.drawable_transparent));
            }
        }
    }

    /**
     * A view without a tag, a non-Integer tag or an unset listener throws inside the try block,
     * and the exception goes to ErrorReporter with code 287 instead of escaping the click handler.
     * Tags outside 0..4 do nothing.
     */
    public final void onItemClicked(View v)
    {
        try
        {
            switch ((Integer) v.getTag())
            {
                case 0:
                    if (selectedIndex != 0)
                    {
                        listener.showList();
                    }
                    break;
                case 1:
                    if (selectedIndex != 1)
                    {
                        selectedIndex = 1;
                        listener.showEdit();
                    }
                    break;
                case 2:
                    if (selectedIndex != 2)
                    {
                        listener.showNews();
                    }
                    break;
                case 3:
                    if (selectedIndex != 3)
                    {
                        listener.showStatistics();
                    }
                    break;
                case 4:
                    if (selectedIndex != 4)
                    {
                        listener.showInformation();
                    }
                    break;

                default:
                    break;
            }
        }
        catch (Exception e)
        {
            ErrorReporter.showError(e, 287);
        }
    }

    public final void setListener(StocksNavigationListener listener)
    {
        this.listener = listener;
    }
}
