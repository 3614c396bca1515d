/*
 * Lets the user pick which stocks the stock list shows. onViewRefresh inflates the layout, resets
 * the selection state and wires this package's listeners to the list, the search bar and the
 * header buttons. onStateChanged rebuilds the adapter from the StocksEditRequest controller's
 * filtered stocks. Taps go through StockItemClickListener into both selectedItems and the
 * controller, and AcceptClickListener saves them with storeSearchFilter. Moving to another section
 * while the controller is dirty stores the target in viewMode and shows dialog 1234, whose confirm
 * handler clears selections and calls showView.
 */
package eu.pelravex.mobilebanking.ui.stocks.edit;

import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.query.SourceType;
import app.stocks.ui.StockEditAdapter;
import app.util.ResourceHelper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.AppPreferences;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.stocks.StockFilter;
import eu.pelravex.mobilebanking.ui.stocks.StocksSection;
import eu.pelravex.mobilebanking.ui.stocks.eStocksActionBarBottom;
import eu.pelravex.mobilebanking.ui.stocks.eStocksBankingActivity;

import java.util.ArrayList;
import java.util.List;

public class eStocksEditListActivity extends eStocksBankingActivity {
    /**
     * Filter id that AcceptClickListener restores when the edit is dirty, and that onResume
     * compares with StockFilter.defaultId to choose the header button styling.
     */
    public static String defaultFilter = "0";

    /**
     * Code of the most recently selected stock, written by AcceptClickListener and reset to
     * initialSelectedId on each onViewRefresh; because it is static, it outlives this activity
     * instance.
     */
    public static String selectedId = "-1";

    public static String initialSelectedId = "-1";

    /**
     * BottomBarLayoutListener watches this layout's height to toggle actionBarBottom.
     */
    RelativeLayout rootLayout;

    /**
     * Section to open once the user confirms leaving with unsaved edits; the show* overrides set
     * it just before showDialog(1234), and ConfirmCancelListener reads it.
     */
    StocksSection viewMode;

    protected ListView listView = null;

    LinearLayout searchLayout = null;

    EditText searchEdit = null;

    private Button ok = null;

    StockEditAdapter adapter;

    Button filterButton = null;

    Button checkedButton = null;

    private Button acceptButton = null;

    /**
     * Stays true until an online accept tap saves the selection; onViewRefresh sets it back to
     * true, so each rebuilt screen allows one save.
     */
    boolean firstLaunch = true;

    /**
     * Pair(code, list position) entries in selection order; clearSelections uses the positions to
     * uncheck adapter rows, and AcceptClickListener takes the last code as selectedId.
     */
    public List selectedItems = new ArrayList();

    /**
     * Synchronized on the activity, so concurrent calls write the preference one at a time; a null
     * from serializeSelected is replaced by an empty string before storing.
     */
    final synchronized void storeSearchFilter() {
        AppPreferences prefs = eMobileBankingApp.getSession();
        String serialized = getEditController().serializeSelected();
        if (serialized == null)
            serialized = "";
        prefs.setStockInstrIds(serialized);
    }

    /**
     * Shown when the user tries to save without a Wi-Fi or mobile connection; its OK button only
     * dismisses it.
     */
    final void showOfflineEditDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        alert.setMessage(StringIds.IDS_STOCK_NO_EDIT_OFFLINE);

        alert.setPositiveButton(getString(StringIds.IDS_MESSAGE_OK), new DismissDialogListener(this));

        AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }

    public eStocksEditListActivity() {
    }

    @Override
    public final void showInformation() {
        // Unsaved edits divert to the confirmation dialog; showList, showNews and showStatistics
        // use the same guard for their own sections.
        if (getEditController().isDirty()) {
            viewMode = StocksSection.INFORMATION;
            showDialog(1234);
        } else {
            // With nothing pending, the group title becomes the default filter before leaving.
            StockFilter.defaultId = ((StocksEditRequest) getBankingController()).getGroupTitle();
            super.showInformation();
        }
    }

    public final StocksEditRequest getEditController() {
        return (StocksEditRequest) controller;
    }

    /**
     * Unchecks each remembered adapter row by its stored position, then sets the group title as
     * the default filter.
     */
    protected final void clearSelections() {
        for (Pair item : (List<Pair>) selectedItems) {
            adapter.deselectItem((Integer) item.second);
        }
        StockFilter.defaultId = ((StocksEditRequest) getBankingController()).getGroupTitle();
    }

    @Override
    protected final void onStateChanged(BuildReason buildReason) {
        StocksEditRequest request = getEditController();
        // Resets and reapplies the controller's filter so the current filter mode takes effect; a
        // null result keeps the previous adapter and list.
        request.resetFilteredStocks();
        request.applyFilter();
        List stocks = request.getFilteredStocks();
        if (stocks != null) {
            adapter = new StockEditAdapter(this, stocks);
            listView.setAdapter(adapter);
            // Runs only after the new adapter has replaced the old one on the list.
            request.markSelectedItems();
        }
    }

    @Override
    public final int getWindowId() {
        return 190;
    }

    public final void showView(StocksSection section) {
        // Calls the base-class navigation directly, so this class's dirty checks are skipped; any
        // other section does nothing.
        switch (section) {
            case LIST:
                super.showList();
                break;
            case NEWS:
                super.showNews();
                break;
            case INFORMATION:
                super.showInformation();
                break;
            case STATISTICS:
                super.showStatistics();
        }
    }

    @Override
    protected final void onViewRefresh(boolean b) {
        // Selection state is reset before the base refresh, so every rebuilt screen starts with no
        // remembered picks and selectedId set to initialSelectedId.
        selectedId = initialSelectedId;
        selectedItems = new ArrayList();
        super.onViewRefresh(b);
        setContentView(LayoutIds.stocks_edit_list);
        bindViews();
        LinearLayout col = (LinearLayout) findViewById(ViewIds.stocks_list_header_layout);
        col.setVisibility(View.VISIBLE);
        setTitle(StringIds.IDS_STOCK_EDIT_WINDOW_TITLE);
        firstLaunch = true;
        rootLayout = (RelativeLayout) findViewById(ViewIds.stocks_edit_list_rootview);
        listView = (ListView) findViewById(ViewIds.stocks_edit_list_listview);
        // 2 is ListView.CHOICE_MODE_MULTIPLE, which lets several rows be checked at once.
        listView.setChoiceMode(2);
        listView.setOnItemClickListener(new StockItemClickListener(this));
        actionBarBottom = (eStocksActionBarBottom) findViewById(ViewIds.action_bar_bottom);
        actionBarBottom.selectTab(1);
        searchLayout = (LinearLayout) findViewById(ViewIds.stocks_edit_search_layout);
        searchEdit = (EditText) findViewById(ViewIds.stocks_edit_search_edit_text);
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        ok = (Button) findViewById(ViewIds.stocks_edit_search_button_ok);
        ok.setOnClickListener(new SearchOkClickListener(this));
        filterButton = (Button) findViewById(ViewIds.stock_list_header_filter_button);
        checkedButton = (Button) findViewById(ViewIds.stock_list_header_checked_button);
        acceptButton = (Button) findViewById(ViewIds.stock_list_header_accept_button);
        filterButton.setOnClickListener(new FilterClickListener(this));
        checkedButton.setOnClickListener(new CheckedToggleListener(this));
        acceptButton.setOnClickListener(new AcceptClickListener(this));
        // Added on every refresh; each new listener starts its remembered height at 0.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new BottomBarLayoutListener(this));
    }

    @Override
    protected final boolean hasSearchButton() {
        return true;
    }

    @Override
    protected final void onSearch() {
        // isShown is true only when the bar and all its ancestors are visible, so a bar hidden by
        // a parent is made visible here.
        if (searchLayout.isShown())
            searchLayout.setVisibility(View.GONE);
        else
            searchLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Only id 1234 builds the confirmation dialog, where Ok runs ConfirmCancelListener and
        // Cancel keeps the user editing; the dialog is shown here, and the base result is returned
        // for every id.
        switch (id) {
            case 1234:
                AlertDialog.Builder alert = new AlertDialog.Builder(this);
                alert.setMessage(StringIds.IDS_STOCK_EDIT_CANCEL_QUESTION);
                alert.setPositiveButton("Ok", new ConfirmCancelListener(this));
                alert.setNegativeButton(getString(StringIds.IDS_CANCEL), new CancelDialogListener(this));
                AlertDialog alert2 = alert.create();
                alert2.show();
        }
        return super.onCreateDialog(id);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 0 is the one onOptionsItemSelected matches to open help.
        menu.add(0x10000, 0, 0, StringIds.IDS_MAIN_VIEW_HELP_MENU_LABEL)
                .setIcon(ResourceHelper.getThemeResourceId(this, AttrIds.ic_menu_help));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue;
        switch (item.getItemId()) {
            case 0: {
                try {
                    // Launches the help window with the edit-help parameter and the XML_OFFLINE
                    // source type; failures are reported instead of thrown.
                    eWindowManager.WindowLauncherBuilder helpBuilder = eWindowManager.newBuilder(-151);
                    helpBuilder.withString("PARAMETR", "StockInfoInstrumentEditHelp");
                    helpBuilder.withObject("COMUNICATION_TYPE", SourceType.XML_OFFLINE);
                    helpBuilder.start();
                } catch (Exception e) {
                    ErrorReporter.showError(e, 5377);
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
    protected void onPause() {
        super.onPause();
        // Leaving with a filter other than the group title sets StockFilter.filterEnabled; this
        // method never clears it.
        if (!StockFilter.defaultId.equals(getEditController().getGroupTitle()))
            StockFilter.filterEnabled = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Any filter other than defaultFilter gives the filter button black text and an unselected
        // state; otherwise all three buttons are white and selected, and the checked and accept
        // buttons look the same in both cases.
        if (!StockFilter.defaultId.equals(defaultFilter)) {
            filterButton.setTextColor(ResourceHelper.getThemeColor(this, AttrIds.black));
            filterButton.setSelected(false);
            checkedButton.setTextColor(ResourceHelper.getThemeColor(this, AttrIds.white));
            checkedButton.setSelected(true);
            acceptButton.setTextColor(ResourceHelper.getThemeColor(this, AttrIds.white));
            acceptButton.setSelected(true);
        } else {
            filterButton.setTextColor(ResourceHelper.getThemeColor(this, AttrIds.white));
            filterButton.setSelected(true);
            checkedButton.setTextColor(ResourceHelper.getThemeColor(this, AttrIds.white));
            checkedButton.setSelected(true);
            acceptButton.setTextColor(ResourceHelper.getThemeColor(this, AttrIds.white));
            acceptButton.setSelected(true);
        }
    }

    @Override
    public final void showList() {
        if (getEditController().isDirty()) {
            // Remembers the list section so the confirm handler can open it after the user agrees
            // to drop the edits.
            viewMode = StocksSection.LIST;
            showDialog(1234);
        } else {
            StockFilter.defaultId = ((StocksEditRequest) getBankingController()).getGroupTitle();
            super.showList();
        }
    }

    @Override
    public final void showNews() {
        if (getEditController().isDirty()) {
            // Same guard as showList, but for the news section.
            viewMode = StocksSection.NEWS;
            showDialog(1234);
        } else {
            StockFilter.defaultId = ((StocksEditRequest) getBankingController()).getGroupTitle();
            super.showNews();
        }
    }

    @Override
    public final void showStatistics() {
        if (getEditController().isDirty()) {
            // Same guard as showList, but for the statistics section.
            viewMode = StocksSection.STATISTICS;
            showDialog(1234);
        } else {
            StockFilter.defaultId = ((StocksEditRequest) getBankingController()).getGroupTitle();
            super.showStatistics();
        }
    }


}
