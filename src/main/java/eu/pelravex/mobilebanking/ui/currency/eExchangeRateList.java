/*
 * Activity for the exchange rate screen, window 48. onViewRefresh inflates the column header into
 * the top bar, finds the table spinner and attaches ExchangeRateSpinnerListener; onStateChanged
 * then fills the header from the rate controller and, once the table list is available, fills the
 * spinner and restores its selection. The ExchangeRateForm controller holds the data: the table
 * list, the header entry and the chosen position.
 */
package eu.pelravex.mobilebanking.ui.currency;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.history2.HistoryEntry;
import app.history2.HistoryEntryType;
import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.termdeposit.TermDepositType;
import app.util.DateFormatter;
import app.util.ResourceHelper;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingList;

public class eExchangeRateList extends eMobileBankingList
{
    protected Spinner tableSpinner;
    protected TermDepositType rateTable;
    /**
     * Set once the spinner has been filled, so later state changes do not rebuild its adapter.
     */
    protected boolean loaded = false;

    /**
     * Rate rows have no tap action.
     */
    @Override
    public void onItemClick(AdapterView adapter, View view, int position, long rowID)
    {
    }

    @Override
    protected final boolean isRefreshEnabled()
    {
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        return super.onCreateOptionsMenu(menu);
    }

    public final ExchangeRateForm getRateController()
    {
        // The list controller must be an ExchangeRateForm, or this cast fails.
        return (ExchangeRateForm) getListController();
    }

    @Override
    protected final void onStateChanged(BuildReason reason)
    {
        super.onStateChanged(reason);
        setTitle(ResourceHelper.getContextString(this, StringIds.IDS_CURRENCY_LIST_FORM_TITLE));
        LinearLayout linearHeader = (LinearLayout) this
                .findViewById(ViewIds.pelravex_exchange_header);
        TextView tvColOne = (TextView) linearHeader
                .findViewById(ViewIds.pelravex_exchange_header_column_one);
        // Null until the controller has read a rates page, in which case the first header column
        // stays blank.
        HistoryEntryType infoTable = ((ExchangeRateForm) getListController()).getRateTable();
        String textTitle = "";
        if (infoTable != null)
        {
            // The first header entry's date and time fill column one, as day-month-year followed
            // by hours and minutes.
            HistoryEntry entryTypeOne = (HistoryEntry) infoTable.getRow(0);
            textTitle = DateFormatter.format(entryTypeOne.getDate(),
                    "dd-MM-yyyy HH:mm");
        }
        tvColOne.setText(textTitle);
        TextView tvColTwo = (TextView) linearHeader
                .findViewById(ViewIds.pelravex_exchange_header_column_two);
        tvColTwo.setText(ResourceHelper.getContextString(this,
                StringIds.IDS_CURRENCY_EXCHANGE_LIST_PURCHASE_GRID_LABEL));

        TextView tvColThree = (TextView) linearHeader
                .findViewById(ViewIds.pelravex_exchange_header_column_three);
        tvColThree.setText(ResourceHelper.getContextString(this,
                StringIds.IDS_CURRENCY_EXCHANGE_LIST_SELL_GRID_LABEL));
        linearHeader.invalidate();

        rateTable = ((ExchangeRateForm) getListController()).getInformationTable();
        // Filled only once the controller holds a non-empty table list, and only the first time
        // that is true.
        if (rateTable != null && rateTable.size() > 0 && !loaded)
        {
            loaded = true;
            Context applicationContext = eMobileBankingApp.getInstance().getApplicationContext();
            // The adapter shows each table row through its toString, using the item and dropdown
            // layouts set here.
            ArrayAdapter adapter = new ArrayAdapter(
                    applicationContext, LayoutIds.currency_exchange_spinner_item);
            adapter.setDropDownViewResource(LayoutIds.simple_spinner_dropdown_item);

            for (int i = 0; i < rateTable.size(); i++)
            {
                adapter.add(rateTable.getRow(i));
            }
            // tableSpinner is assigned only in onViewRefresh, so this step relies on that having
            // run before.
            tableSpinner.setAdapter(adapter);
            // Restores the position the spinner listener last stored on the controller, 0 if none.
            tableSpinner.setSelection(((ExchangeRateForm) getListController())
                    .getSelectedPosition());
        }
    }

    @Override
    protected final void onViewRefresh(boolean silentRefresh)
    {
        super.onViewRefresh(silentRefresh);
        ListView lView = (ListView) this.findViewById(ViewIds.simple_list_list_body);
        lView.setVerticalScrollBarEnabled(false);
        LayoutInflater inflater = this.getLayoutInflater();
        RelativeLayout topControlBar = this.getTopControlBar();
        // The header layout is inflated into the top control bar, where onStateChanged later finds
        // its three columns.
        inflater.inflate(LayoutIds.pelravex_exchange_header, topControlBar);
        lView.setBackgroundColor(ResourceHelper.getThemeColor(this, AttrIds.black));

        tableSpinner = (Spinner) this
                .findViewById(ViewIds.simple_list_exchange_spinner_choose_table);
        tableSpinner.setPrompt(ResourceHelper.getString(StringIds.IDS_CURRENCY_EXCHANGE_LIST_CHOOSETBL));

        tableSpinner.setOnItemSelectedListener(new ExchangeRateSpinnerListener(this));
    }

    @Override
    protected final int getLayoutResId()
    {
        return LayoutIds.pelravex_simple_list_exchange;
    }

    @Override
    public final int getWindowId()
    {
        return 48;
    }

    @Override
    protected final boolean hasSearchButton()
    {
        // Search is off; ExchangeRateItem matches every filter anyway.
        return false;
    }

    @Override
    protected final String getEmptyText()
    {
        return ResourceHelper.getContextString(this, StringIds.IDS_CURRENCY_LIST_EMPTY_GRID_AND_GRAPH);
    }
}
