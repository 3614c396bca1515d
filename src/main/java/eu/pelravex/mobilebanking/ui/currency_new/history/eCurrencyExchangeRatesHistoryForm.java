/*
 * Activity version of the filter screen. It builds a currency spinner, from/to dates defaulting to
 * the last seven days, and an apply button wired to FormApplyFilterClickListener. onStateChanged
 * refills the spinner from the state's exchange rates and preselects the entry whose code equals
 * the state's currency. FormCurrencySelectionListener writes later choices back into the state.
 * onViewRefresh creates currencyItem, so it must run before onStateChanged or getSelectedCurrency.
 */
package eu.pelravex.mobilebanking.ui.currency_new.history;

import android.view.View;
import android.widget.Button;

import app.history2.HistoryRecord;
import app.history2.HistoryRecordType;
import app.resources.StringIds;
import app.util.ResourceHelper;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.form.items.DateFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabeledValue;
import eu.pelravex.base.mobilebanking.ui.base.form.items.PanelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.SpinnerFormItem;
import eu.pelravex.mobilebanking.ui.form.eMobileBankingForm;

import java.util.Date;

/**
 * Historia kursow walutowych - filtr
 */
public class eCurrencyExchangeRatesHistoryForm extends eMobileBankingForm
{
    private PanelFormItem itemList;

    /**
     * Lista walut dostepnych.
     */
    private SpinnerFormItem currencyItem;

    /**
     * Data poczaktkowa.
     */
    DateFormItem dateFromItem;

    /**
     * Data koncowa.
     */
    DateFormItem dateToItem;

    /**
     * Filtruj.
     */
    private Button applyButton;

    /**
     * @return Stan formularza.
     */
    public final CurrencyExchangeRatesHistoryFormState getFormState()
    {
        return (CurrencyExchangeRatesHistoryFormState) getBankingForm();
    }

    /**
     * @return Aktualnie wybrana waluta.
     */
    public final HistoryRecord getSelectedCurrency()
    {
        return (HistoryRecord) currencyItem.getSelectedItemValue();
    }

    @Override
    protected final void onStateChanged( BuildReason reason )
    {
        super.onStateChanged( reason );

        setTitle( StringIds.IDS_FIND_CURR_ARCHIVE_FORM_TITLE );
        // Cleared so that repeated state changes do not duplicate entries.
        currencyItem.clear();

        CurrencyExchangeRatesHistoryFormState state = (CurrencyExchangeRatesHistoryFormState) getBankingForm();
        HistoryRecordType rates = state.getExchangeRates();
        if( rates != null && rates.size() > 0 )
        {
            for( int i = 0; i < rates.size(); i++ )
            {
                HistoryRecord currExchange = (HistoryRecord) rates.getRow( i );
                currencyItem.addItem( new LabeledValue( currExchange.getCodeValue(), currExchange ) );

                // Matching is by code value, so a record passed in the arguments selects the row
                // with the same code even when it is a different object; with duplicate codes, the
                // last match wins.
                if( currExchange.getCodeValue().equals( state.getSelectedCurrency().getCodeValue() ) )
                {
                    currencyItem.setSelectedIndex( i );
                }
            }
        }
    }

    @Override
    protected final void onViewRefresh( boolean pendingUpdate )
    {
        super.onViewRefresh( pendingUpdate );

        // Every refresh recreates the items, which resets the dates to the last-week defaults.
        this.itemList = new PanelFormItem( this, null, 1 );
        this.addItem( this.itemList );

        this.currencyItem = new SpinnerFormItem( this, ResourceHelper.getString(
                StringIds.IDS_FIND_CURR_ARCHIVE_CURRENCY_LIST_ITEM_LABEL ), 2 );
        this.itemList.addItem( this.currencyItem );
        this.currencyItem.setItemSelectedListener( new FormCurrencySelectionListener( this ) );

        long now = new Date().getTime();
        // 604,800,000 ms, which is within int range before being widened to long.
        long oneWeek = 7 * 24 * 60 * 60 * 1000;
        final Date dateFrom = new Date( now - oneWeek );
        final Date dateTo = new Date();

        this.dateFromItem = new DateFormItem( this, ResourceHelper.getString(
                StringIds.IDS_FIND_CURR_ARCHIVE_DATE_FROM_ITEM_LABEL ), dateFrom, 3 );
        this.itemList.addItem( this.dateFromItem );
        this.dateToItem = new DateFormItem( this, ResourceHelper.getString( StringIds.IDS_FIND_CURR_ARCHIVE_DATE_TO_ITEM_LABEL ),
                dateTo, 4 );
        this.itemList.addItem( this.dateToItem );

        this.applyButton = new Button( this );
        View.OnClickListener listener = new FormApplyFilterClickListener( this );

        this.applyButton = this.addButton( ResourceHelper.getString( StringIds.IDS_CURR_ARCHIVE_CURRENCY_APPLY ), listener );
    }

    @Override
    public final int getWindowId()
    {
        // The same id as the fragment filter form.
        return -117;
    }
}
