/*
 * Shows the same financial instrument list as FinancialInstrumentListScreen, built on
 * eMobileBankingList under window id -161; this is the class the list provider's intent starts.
 * Refresh is enabled, and each state change resets the title and the cascade animation. Tapping an
 * entry with flag 1 opens detail window -167 with the entry key and the product type.
 */
package eu.pelravex.mobilebanking.ui.brokerage.financalinstrument;

import app.account2.AccountDetails;
import app.products.ProductType;
import app.resources.AnimationIds;
import app.resources.StringIds;
import app.util.ResourceHelper;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingList;

public class eFinancialInstrumentList extends eMobileBankingList
{
    @Override
    public final int getWindowId()
    {
        return -161;
    }

    @Override
    protected final boolean isRefreshEnabled()
    {
        return true;
    }

    @Override
    protected final void onStateChanged(BuildReason reason)
    {
        super.onStateChanged(reason);
        setTitle(ResourceHelper.getString(StringIds.IDS_FINANCIAL_INSTRUMENTS_LIST_TITLE));
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, AnimationIds.layout_cascade_scale);
        getListView().setLayoutAnimation(controller);
    }

    @Override
    protected final String getEmptyText()
    {
        return getString(StringIds.IDS_FINANCIAL_INSTRUMENTS_EMPTY_LIST);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        super.onItemClick(parent, view, position, id);
        AccountDetails item = (AccountDetails) parent.getItemAtPosition(position);
        // Unflagged entries get only the base click handling. The extras and request code 5030
        // match those of FinancialInstrumentListScreen, so both lists open the detail window the
        // same way.
        if (item.hasFlag((byte)1))
        {
            eWindowManager.newBuilder(-167).withObject("PARAMETR", (Object)item.getKey())
                .withObject("ITEM_TYPE", Integer.valueOf(ProductType.FINANCIAL_INSTRUMNET.ordinal())).withRequestCode(5030).start();
        }
    }
}
