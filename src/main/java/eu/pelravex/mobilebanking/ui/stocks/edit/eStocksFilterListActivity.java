/*
 * Lists the stock filter groups from the StocksFilterRequest controller's PageSchema in an
 * expandable list, with an extra "all" page added in front. onViewRefresh builds the list view and
 * hands clicks to FilterChildClickListener and FilterGroupClickListener, and onStateChanged
 * rebuilds the adapter. Choosing a filter goes through selectFilter, which writes
 * StockFilter.defaultId and closes the window; the edit list compares that value in onResume to
 * style its header buttons.
 */
package eu.pelravex.mobilebanking.ui.stocks.edit;

import app.page.Page;
import app.page.PageSchema;
import app.query.SourceType;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.stocks.ui.FilterExpandableAdapter;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.ExpandableListView;
import android.widget.ListView;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.stocks.StockFilter;
import eu.pelravex.mobilebanking.ui.stocks.eStocksBankingActivity;

import java.util.List;

public class eStocksFilterListActivity extends eStocksBankingActivity {
    /**
     * Package-visible for the click listeners; onStateChanged replaces it whenever the schema is
     * present.
     */
    FilterExpandableAdapter adapter;

    private ExpandableListView expandableList;

    // Stores the chosen filter and closes the window
    static void selectFilter(eStocksFilterListActivity activity, String filterId) {
        StockFilter.defaultId = filterId;
        activity.getBankingController().closeWithReason(CloseReason.Closed_By_Developer);
    }

    public final StocksFilterRequest getFilterController() {
        return (StocksFilterRequest) getBankingController();
    }



    public eStocksFilterListActivity() {
    }

    /**
     * Flips one group between expanded and collapsed; positions count the added "all" page as
     * group 0.
     */
    public final void toggleGroup(int groupPosition) {
        if (expandableList.isGroupExpanded(groupPosition)) {
            expandableList.collapseGroup(groupPosition);
        } else {
            expandableList.expandGroup(groupPosition);
        }
    }

    @Override
    protected final void onStateChanged(BuildReason buildReason) {
        final PageSchema schema = getFilterController().getPageSchema();
        // A null schema leaves any previous adapter in place.
        if (schema != null) {
            List groups = schema.copyItems();
            // A synthetic "all" page is inserted at index 0, which shifts every schema group
            // position by one in this copy of the schema's rows.
            groups.add(0,
                    new Page(StocksEditRequest.allGroupKey, getResources().getString(StringIds.IDS_STOCKS_EDIT_ALL), "",
                            "stockico"));
            adapter = new FilterExpandableAdapter(this, groups);
            expandableList.setAdapter(adapter);
        }
    }

    @Override
    protected final void onViewRefresh(boolean b) {
        super.onViewRefresh(b);
        setContentView(LayoutIds.stocks_edit_filter_list);
        bindViews();
        setTitle(StringIds.IDS_STOCK_FILTER_WINDOW_TITLE);
        expandableList = (ExpandableListView)this.findViewById(ViewIds.stocks_edit_filter_list_listview);
        // Keeps focus on the list rows rather than on views inside them, so row clicks reach the
        // child and group listeners.
        expandableList.setItemsCanFocus(false);
        expandableList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // A null indicator removes the default expand arrow from group rows.
        expandableList.setGroupIndicator(null);
        expandableList.setOnChildClickListener(new FilterChildClickListener(this));
        expandableList.setOnGroupClickListener(new FilterGroupClickListener(this));
    }

    /**
     * Group positions here include the added "all" page at index 0.
     */
    public final boolean isGroupOpen(int groupPosition) {
        return (expandableList.isGroupExpanded(groupPosition));
    }

    @Override
    public final int getWindowId() {
        return 188;
    }

    @Override
    protected final boolean hasSearchButton() {
        return false;
    }

    /**
     * Handles the help item with id 0 the same way the edit list does; other items go to the base
     * class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue;
        switch (item.getItemId()) {
            case 0: {
                try {
                    eWindowManager.WindowLauncherBuilder helpBuilder = eWindowManager.newBuilder(-151);
                    helpBuilder.withString("PARAMETR", "StockInfoInstrumentEditHelp");
                    helpBuilder.withObject("COMUNICATION_TYPE", SourceType.XML_OFFLINE);
                    helpBuilder.start();
                } catch (Exception e) {
                    ErrorReporter.showError(e, 5379);
                }
                retValue = true;
                break;
            }
            default:
                retValue = super.onOptionsItemSelected(item);
                break;
        }
        return retValue;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Returns true without changing the menu, so the menu is shown as already built.
        return true;
    }

    @Override
    protected final void showLeaveDialog() {
        // Leaving closes the window with Not_Defined, which leaves StockFilter.defaultId unchanged
        // because only selectFilter writes it here.
        getBankingController().closeWithReason(CloseReason.Not_Defined);
    }
}
