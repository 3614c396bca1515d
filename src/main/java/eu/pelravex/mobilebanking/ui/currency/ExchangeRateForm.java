/*
 * Controller for the exchange rate list, window 171. Loading runs in two steps: the constructor
 * queues the "ET" catalogue of rate tables, and the first showForm picks the first table and
 * queues its "ER" rates through loadRates; later showForm calls read that table's rates and header
 * entry from the session cache. populate then makes one ExchangeRateItem per rate with alternating
 * backgrounds, and eExchangeRateList reads the table list and selected position from here.
 */
package eu.pelravex.mobilebanking.ui.currency;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import app.history2.HistoryCatalog;
import app.history2.HistoryEntryType;
import app.history2.HistoryRecord;
import app.offline.PackageKey;
import app.query.QueryCollection;
import app.query.SourceType;
import app.resources.AttrIds;
import app.termdeposit.TermDepositCatalog;
import app.termdeposit.TermDepositEntry;
import app.termdeposit.TermDepositType;
import app.util.ResourceHelper;

import client.ClientSession;

import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;

import menu.WindowDescription;

import java.util.List;

public final class ExchangeRateForm extends BaseMobileBankingList
{
    /**
     * Rate records copied from the cached "ER" page; null until a later showForm has read them,
     * and populate adds nothing while null.
     */
    protected List rates;
    protected HistoryEntryType rateInfo;
    protected TermDepositType infoTable;
    protected String selectedTable;
    protected int selectedPosition = 0;
    protected int initialPosition = 0;
    protected int mode = 0;
    protected int digits = 4;
    /**
     * False until the first showForm has read the table list; it switches showForm from fetching
     * the catalogue to reading cached rates.
     */
    protected boolean loaded = false;

    @Deprecated
    public ExchangeRateForm()
    {
        // An empty Bundle carries no "COMUNICATION_TYPE", so no source filter is added.
        this(new Bundle());
    }

    private ExchangeRateForm(Bundle args)
    {
        super(args);
        loader.enqueue(new PackageKey("ET", null));
        if (args != null && args.containsKey("COMUNICATION_TYPE"))
        {
            loader.addFilter((SourceType) args.getSerializable("COMUNICATION_TYPE"));
        }
    }

    public final TermDepositType getInformationTable()
    {
        return infoTable;
    }

    public final int getSelectedPosition()
    {
        return selectedPosition;
    }

    @Override
    public final Intent createIntent(Context context)
    {
        return new Intent(context, eExchangeRateList.class);
    }

    public final void loadRates(String table)
    {
        try
        {
            // Queues the rates package for the given table key; errors while queuing are reported
            // with code 230 rather than thrown.
            PackageKey pk = new PackageKey("ER", table, "0");
            loader.enqueue(pk);
            loader.setRunning(false);
        }
        catch (Exception e)
        {
            ErrorReporter.showError(e, 230);
        }
    }

    @Override
    protected final void populate(List gridmodel)
    {
        if (rates == null)
        {
            return;
        }
        int gridSize = rates.size();
        for (int i = 0; i < gridSize; i++)
        {
            final HistoryRecord history = (HistoryRecord) rates.get(i);
            ExchangeRateItem item = new ExchangeRateItem(this, history, digits);
            // The first row gets the top mask and the last gets markLast; with a single rate only
            // the first branch runs, so that row is not marked last.
            if (i == 0)
            {
                item.showTopMask();
            }
            else if (i == gridSize - 1)
            {
                item.markLast();
            }
            gridmodel.add(item);
            // Reads back by index, which is the item just added only when gridmodel was empty on
            // entry.
            ExchangeRateItem item2 = (ExchangeRateItem) gridmodel.get(i);
            // Backgrounds alternate by index: rows 0, 2 and 4 get button1, rows 1 and 3 get
            // button2.
            int res = i % 2 == 0 ? AttrIds.currency_item_button1 : AttrIds.currency_item_button2;
            Drawable backDrawable = ResourceHelper.getThemeDrawable(this.getContext(), res);

            item2.setBackground(backDrawable);

        }
    }

    @Override
    public final void showForm(QueryCollection query) throws CodedException
    {
        super.showForm(query);
        if (!loaded)
        {
            PackageKey pk = new PackageKey("ET", null);
            TermDepositCatalog catalog = (TermDepositCatalog) ClientSession.getInstance()
                    .fetch(pk);
            // An empty catalogue entry type is reported with code 229; returning here leaves
            // loaded false, so the next showForm fetches the catalogue again.
            infoTable = catalog.getEntryType();
            if (infoTable == null)
            {
                ErrorReporter.throwDetailedError(1, "CurrencyInformationTable not exist", 229L);
                return;
            }
            // Row 0 of the table list becomes the initial selection, so the catalogue must hold at
            // least one table.
            selectedTable = ((TermDepositEntry) infoTable.getRow(0)).getKey();
            loaded = true;

            loadRates(selectedTable);
        }
        else
        {
            HistoryCatalog hCatalog = (HistoryCatalog) ClientSession.getInstance().getCache()
                    .getPage("ER", selectedTable);
            rates = hCatalog.getRecordType().copyItems();
            if (rates == null)
            {
                ErrorReporter.throwDetailedError(1, "CurrencyRatesTable not exist", 437L);
            }
            rateInfo = hCatalog.getEntryType();
            if (rateInfo == null)
            {
                ErrorReporter.throwDetailedError(1, "CurrencyInformationTable not exist", 438L);
            }
        }
    }

    public final void setSelectedPosition(int pos)
    {
        selectedPosition = pos;
    }

    @Override
    public final WindowDescription createDataSource()
    {
        return new WindowDescription(171);
    }

    public final HistoryEntryType getRateTable()
    {
        return rateInfo;
    }
}
