/*
 * Builds the filter fragment: a panel with a currency spinner, from/to date items defaulting to
 * the last seven days, and an apply button wired to ApplyFilterClickListener. Its controller is a
 * CurrencyExchangeRatesHistoryFormState created from the arguments. buildContent refills the
 * spinner from that state's exchange rates and preselects the currency the state holds, while
 * CurrencyItemSelectionListener writes later choices back into the state. onViewRefresh creates
 * currencyItem, so it must run before buildContent or getSelectedCurrency.
 */
package eu.pelravex.mobilebanking.ui.currency_new.history;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import app.history2.HistoryRecord;
import app.history2.HistoryRecordType;
import app.resources.StringIds;
import app.util.ResourceHelper;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.form.items.DateFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabeledValue;
import eu.pelravex.base.mobilebanking.ui.base.form.items.PanelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.SpinnerFormItem;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.form.BankingFragmentBase;

import java.util.Date;

/**
 * Historia kursow walutowych - filtr.
 */
public class CurrencyExchangeRatesHistoryFilterForm extends BankingFragmentBase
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

    @Override
    protected final void onViewRefresh( boolean pendingUpdate ) throws CodedException
    {
        super.onViewRefresh( pendingUpdate );

        // Every refresh creates new items and reassigns the fields, so the date items return to
        // their defaults rather than keeping earlier edits.
        itemList = new PanelFormItem( this, null, 1 );
        addItem( itemList );

        currencyItem = new SpinnerFormItem( this, ResourceHelper.getString( StringIds.IDS_FIND_CURR_ARCHIVE_CURRENCY_LIST_ITEM_LABEL ),
                2 );
        itemList.addItem( currencyItem );
        // Keeps the state's selectedCurrency equal to the spinner's choice.
        currencyItem.setItemSelectedListener( new CurrencyItemSelectionListener( this ) );

        long now = new Date().getTime();
        // 7*24*60*60*1000 = 604,800,000 ms, which fits in an int, so the multiplication does not
        // overflow before being widened to long.
        long oneWeek = 7 * 24 * 60 * 60 * 1000;
        // With now at noon on the 15th, dateFrom is noon on the 8th and dateTo is now.
        final Date dateFrom = new Date( now - oneWeek );
        final Date dateTo = new Date();

        dateFromItem = new DateFormItem( this, ResourceHelper.getString( StringIds.IDS_FIND_CURR_ARCHIVE_DATE_FROM_ITEM_LABEL ), dateFrom,
                3 );
        itemList.addItem( dateFromItem );
        dateToItem = new DateFormItem( this, ResourceHelper.getString( StringIds.IDS_FIND_CURR_ARCHIVE_DATE_TO_ITEM_LABEL ), dateTo,
                4 );
        itemList.addItem( dateToItem );

        applyButton = new Button( getActivity() );
        View.OnClickListener listener = new ApplyFilterClickListener( this );

        applyButton = addButton( ResourceHelper.getString( StringIds.IDS_CURR_ARCHIVE_CURRENCY_APPLY ), listener );
    }

    @Override
    protected final BaseController createController( Bundle argument )
    {
        // Constructing the state also queues the exchange-rates request that later fills the
        // spinner.
        return new CurrencyExchangeRatesHistoryFormState( argument );
    }

    @Override
    protected final void buildContent( BuildReason reason ) throws CodedException
    {
        super.buildContent( reason );

        setTitleRes( StringIds.IDS_FIND_CURR_ARCHIVE_FORM_TITLE );
        // Clearing first stops entries from piling up when buildContent runs more than once.
        currencyItem.clear();

        CurrencyExchangeRatesHistoryFormState state = (CurrencyExchangeRatesHistoryFormState) getBankingForm();

        HistoryRecordType rates = state.getExchangeRates();
        // exchangeRates stays null until the state's showForm runs, and until then the spinner is
        // left empty.
        if( rates != null && rates.size() > 0 )
        {
            for( int i = 0; i < rates.size(); i++ )
            {
                HistoryRecord currExchange = (HistoryRecord) rates.getRow( i );
                currencyItem.addItem( new LabeledValue( currExchange.getCodeValue(), currExchange ) );

                // Preselects the entry whose code matches the currency passed in, if one is (a menu
                // entry passes none).
                if( state.getSelectedCurrency() != null && currExchange.getCodeValue().equals( state.getSelectedCurrency().getCodeValue() ) )
                {
                    currencyItem.setSelectedIndex( i );
                }
            }
        }
    }

    @Override
    public final int getWindowId()
    {
        return -117;
    }

    /**
     * @return Stan formularza.
     */
    public final CurrencyExchangeRatesHistoryFormState getFormState()
    {
        // The cast holds because createController builds this type.
        return (CurrencyExchangeRatesHistoryFormState) getBankingForm();
    }

    /**
     * @return Aktualnie wybrana waluta.
     */
    public final HistoryRecord getSelectedCurrency()
    {
        // Each spinner entry's value is the HistoryRecord itself, so the cast holds.
        return (HistoryRecord) currencyItem.getSelectedItemValue();
    }
}
