/*
 * Refreshes the form's decimals, labels and cleared result whenever a currency or rate source
 * spinner changes. The form uses one instance for all three spinners.
 */
package eu.pelravex.mobilebanking.ui.calculator;

import android.view.View;
import android.widget.AdapterView;

final class CalculatorItemSelectedListener implements AdapterView.OnItemSelectedListener
{
    final eCurrencyCalculatorForm form;

    CalculatorItemSelectedListener(eCurrencyCalculatorForm form)
    {
        this.form = form;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id)
    {
        this.form.refreshResult();
    }

    @Override
    public final void onNothingSelected(AdapterView parent)
    {
    }
}
