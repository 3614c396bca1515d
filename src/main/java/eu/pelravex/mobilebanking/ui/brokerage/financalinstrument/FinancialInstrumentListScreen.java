/*
 * Hosts the financial instrument list as a paged list activity for window -161, with
 * FinancialInstrumentListProvider as its controller. After the base content is built, it sets the
 * title and a cascade layout animation on the list view. Tapping an entry with flag 1 opens the
 * detail window -167.
 */
package eu.pelravex.mobilebanking.ui.brokerage.financalinstrument;

import app.account2.AccountDetails;
import app.products.ProductType;
import app.resources.AnimationIds;
import app.resources.StringIds;
import app.util.ResourceHelper;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.list.PagedListActivity;

public class FinancialInstrumentListScreen extends PagedListActivity
{
    @Override
    public final int getWindowId()
    {
        return -161;
    }

    @Override
    protected final BaseController createController(Bundle bundle)
    {
        return new FinancialInstrumentListProvider(bundle);
    }

    @Override
    protected final synchronized void buildContent(BuildReason reason) throws CodedException
    {
        super.buildContent(reason);
        setTitleText((CharSequence)ResourceHelper.getString(StringIds.IDS_FINANCIAL_INSTRUMENTS_LIST_TITLE));
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getActivity(), AnimationIds.layout_cascade_scale);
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
        // Entries without flag 1 get only the base click handling. For flagged entries, the entry
        // key is passed as "PARAMETR" and the financial instrument product type's ordinal as
        // "ITEM_TYPE", with request code 5030.
        if (item.hasFlag((byte)1))
        {
            eWindowManager.newBuilder(-167).withObject("PARAMETR", (Object)item.getKey())
                .withObject("ITEM_TYPE", Integer.valueOf(ProductType.FINANCIAL_INSTRUMNET.ordinal())).withRequestCode(5030).start();
        }
    }
}
