/*
 * Watches the amount field and clears the computed result and its date whenever the amount text
 * changes.
 */
package eu.pelravex.mobilebanking.ui.calculator;

import android.text.Editable;
import android.text.TextWatcher;

final class CalculatorAmountWatcher implements TextWatcher
{
    final eCurrencyCalculatorForm form;

    CalculatorAmountWatcher(eCurrencyCalculatorForm form)
    {
        this.form = form;
    }

    @Override
    public final void afterTextChanged(Editable s)
    {
        // Clearing here keeps a result computed for an earlier amount from showing next to the new
        // one.
        this.form.resultAmount.clearText();
        this.form.date.setValue("");
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }
}
