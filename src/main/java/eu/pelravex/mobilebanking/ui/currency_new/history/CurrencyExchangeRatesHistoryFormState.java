/*
 * Controller for the filter screen, holding the currency chosen so far and the records listed in
 * the currency spinner. The constructor takes the preset currency from the arguments and queues
 * the rates package request. showForm then reads the rates from ServiceLocator, and the forms list
 * them from there.
 */
package eu.pelravex.mobilebanking.ui.currency_new.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.history2.HistoryRecord;
import app.history2.HistoryRecordType;
import app.offline.PackageKey;
import app.products.ServiceLocator;
import app.query.QueryCollection;

import menu.WindowDescription;

import eu.pelravex.mobilebanking.ui.form.BankingFormBase;

/**
 * Stan formularza
 */
public final class CurrencyExchangeRatesHistoryFormState extends BankingFormBase
{

    /**
     * Jaka waluta wyswietlona.
     */
    private HistoryRecord selectedCurrency;

    /**
     * Dostepne waluty.
     */
    private HistoryRecordType exchangeRates;

    public CurrencyExchangeRatesHistoryFormState( Bundle argument )
    {
        // Null when the arguments carry no currency; CurrencyExchangeRatesHistoryFilterForm checks
        // for null before matching codes.
        selectedCurrency = (HistoryRecord) argument.getSerializable( "SELECTED_CURRENCY_INSTANCE_INDEX" );

        // Requests the rates package; showForm fills exchangeRates once it arrives.
        commandChannel.enqueue( new PackageKey( "ER", null, "0" ) );
    }

    @Override
    public final Intent createIntent( Context context )
    {
        // Opens the activity-based eCurrencyExchangeRatesHistoryForm.
        return new Intent( context, eCurrencyExchangeRatesHistoryForm.class );

    }

    public final void setSelectedCurrency( HistoryRecord selectedCurrency )
    {
        this.selectedCurrency = selectedCurrency;
    }

    @Override
    public final void showForm( QueryCollection result )
    {
        // The result argument is not read; the list is taken from ServiceLocator each time this
        // runs.
        exchangeRates = ServiceLocator.getExchangeRates();
    }

    @Override
    public final WindowDescription getWindowDescription()
    {
        return null;
    }

    /**
     * @return the selectedCurrency
     */
    public final HistoryRecord getSelectedCurrency()
    {
        return selectedCurrency;
    }

    /**
     * @return the exchangeRates
     */
    public final HistoryRecordType getExchangeRates()
    {
        return exchangeRates;
    }
}
