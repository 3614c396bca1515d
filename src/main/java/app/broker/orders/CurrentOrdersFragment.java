/*
 * Controller of the current-orders screen. createController gives it a CurrentOrdersList, and
 * buildContent, after the base build, fills the top control bar with an AccountBar. That bar gets
 * its account from the list screen's helper data and uses the same screen as its listener; the
 * window title is applied at the end.
 */
package app.broker.orders;

import android.os.Bundle;
import android.view.View;

import app.resources.StringIds;
import app.util.ResourceHelper;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.list.ListFeature;
import eu.pelravex.mobilebanking.ui.list.PagedListActivity;
import eu.pelravex.mobilebanking.ui.makler.accountbar.AccountBar;

/**
 * <p>Ta klasa reprezentuje kontroler okna listy bieżących zleceń.</p>
 */
public class CurrentOrdersFragment extends PagedListActivity {


    /**
     * Replaced with a new instance on every buildContent call.
     */
    private AccountBar accountBar;

    @Override
    protected final String getEmptyText() {
        return ResourceHelper.getString(StringIds.IDS_CURRENT_ORDERS_EMPTY_LIST_TEXT);
    }

    @Override
    protected final int getOptionsMenuOrder() {
        return 1;
    }

    @Override
    protected final boolean isFeatureEnabled(ListFeature feature) {
        return true;
    }

    @Override
    protected final BaseController createController(Bundle arguments) {
        // A new CurrentOrdersList is created from the fragment arguments on each call.
        return new CurrentOrdersList(arguments);
    }

    @Override
    protected final synchronized void buildContent(BuildReason reason) throws CodedException {
        super.buildContent(reason);

        // załadowanie accountbara
        accountBar = new AccountBar(getActivity());
        // The bar is cleared before adding, so repeated builds replace the account bar instead of
        // stacking copies.
        getTopControlBar().removeAllViews();
        getTopControlBar().addView(accountBar);

        // bindowanie accountbara
        if (accountBar != null) {
            accountBar.setVisibility(View.VISIBLE);

            // getListScreen() is called twice: once to supply the account data and once as
            // the listener.
            accountBar.setAccount(getListScreen().getHelperData());
            accountBar.bindListener(getListScreen());
        }

        applyTitle();
    }

    @Override
    public final int getWindowId() {
        // This is the same id 276 that CurrentOrdersList passes to WindowDescription in
        // createDataSource.
        return 276;
    }
}
