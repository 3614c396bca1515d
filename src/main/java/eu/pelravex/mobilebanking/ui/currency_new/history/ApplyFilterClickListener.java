/*
 * Checks the filter form's date range against the chosen currency and the current time. If every
 * check passes, it opens the history list window with the currency and both dates in a Bundle;
 * otherwise it shows a message dialog. The checks run in this order: from after to, then from
 * before the currency record's date, then to after now. Only the first failure is reported.
 */
package eu.pelravex.mobilebanking.ui.currency_new.history;

import android.os.Bundle;
import android.view.View;

import app.history2.HistoryRecord;
import app.resources.StringIds;
import app.util.DateFormatter;
import app.util.ResourceHelper;

import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;

import java.util.Date;

final class ApplyFilterClickListener implements View.OnClickListener
{
    /**
     * Read on every click; the package-private dateFromItem and dateToItem fields of the form are
     * accessed directly.
     */
    final CurrencyExchangeRatesHistoryFilterForm form;

    ApplyFilterClickListener( CurrencyExchangeRatesHistoryFilterForm form )
    {
        this.form = form;
    }
    @Override
    public final void onClick( View view )
    {
        HistoryRecord selectedCurrency = form.getSelectedCurrency();
        // With no spinner selection the click does nothing and no dialog is shown.
        if( selectedCurrency == null )
        {
            return;
        }
        MessageDialog errorMsgDialog = null;
        // The comparison is in epoch milliseconds, so equal instants pass and only a strictly
        // later from-date is rejected.
        if( form.dateFromItem.getDate().getTime() > form.dateToItem.getDate().getTime() )
        {
            errorMsgDialog = new MessageDialog( ResourceHelper.getString( StringIds.IDS_MSG_WRONG_DATE_RANGE ) );
        }
        else if( form.dateFromItem.getDate().getTime() < selectedCurrency.getDate().getTime() )
        {
            errorMsgDialog = new MessageDialog( String.format( ResourceHelper.getString( StringIds.IDS_CURR_ARCHIVE_DATE_MIN ),
                    DateFormatter.format( selectedCurrency.getDate(), app.config4.DateFormatter.getDateFormat() ) ) );
        }
        else
        {
            // Taken at click time; the same instant is shown in the message, formatted with the
            // app's configured date format.
            Date today = new Date();
            if( form.dateToItem.getDate().getTime() > today.getTime() )
            {
                errorMsgDialog = new MessageDialog( String.format( ResourceHelper.getString( StringIds.IDS_CURR_ARCHIVE_DATE_MAX ),
                        DateFormatter.format( today, app.config4.DateFormatter.getDateFormat() ) ) );
            }
        }

        if( errorMsgDialog == null )
        {
            // -118 is the id that both list screens return from getWindowId, so this opens the
            // history list window.
            WindowLauncherBuilder windowBuilder = eWindowManager.newBuilder( -118 );
            Bundle bundle = new Bundle();
            // These keys must match the ones read in CurrencyExchangeRatesHistoryListState's
            // constructor. The currency comes from the form state, which
            // CurrencyItemSelectionListener keeps in step with the spinner.
            bundle.putSerializable( "SELECTED_CURRENCY_INSTANCE_INDEX", form.getFormState()
                    .getSelectedCurrency() );
            bundle.putSerializable( "DATE_FROM_INDEX", form.dateFromItem.getDate() );
            bundle.putSerializable( "DATE_TO_INDEX", form.dateToItem.getDate() );

            windowBuilder.withExtras( bundle );

            ((CurrencyExchangeRatesHistoryFormState) form.getBankingForm()).launchWindowForResult( windowBuilder, 218 );
        }
        else
        {
            errorMsgDialog.show( ((CurrencyExchangeRatesHistoryFormState) form.getBankingForm()).getView() );
        }
    }
}
