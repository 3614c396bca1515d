/*
 * Writes the activity form's spinner choice into its CurrencyExchangeRatesHistoryFormState on
 * every selection change; losing the selection changes nothing.
 */
package eu.pelravex.mobilebanking.ui.currency_new.history;

import android.view.View;
import android.widget.AdapterView;

final class FormCurrencySelectionListener implements AdapterView.OnItemSelectedListener
{
    final eCurrencyExchangeRatesHistoryForm form;

    FormCurrencySelectionListener( eCurrencyExchangeRatesHistoryForm form )
    {
        this.form = form;
    }

    @Override
    public final void onItemSelected( AdapterView parent, View view, int position, long id )
    {
        form.getFormState().setSelectedCurrency( form.getSelectedCurrency() );
    }

    @Override
    public final void onNothingSelected( AdapterView parent )
    {
    }
}
