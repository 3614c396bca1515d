/*
 * Copies the spinner's selected currency into the filter form's state on every selection change,
 * so the apply listener and later rebuilds use it; losing the selection changes nothing.
 */
package eu.pelravex.mobilebanking.ui.currency_new.history;

import android.view.View;
import android.widget.AdapterView;

final class CurrencyItemSelectionListener implements AdapterView.OnItemSelectedListener
{
    final CurrencyExchangeRatesHistoryFilterForm form;

    CurrencyItemSelectionListener( CurrencyExchangeRatesHistoryFilterForm form )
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
