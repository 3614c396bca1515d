/*
 * Submits the calculation when the amount field's editor action fires, skipping the validation
 * that the calculate button runs.
 */
package eu.pelravex.mobilebanking.ui.calculator;

import android.view.KeyEvent;
import android.widget.TextView;

final class CalculatorEditorActionListener implements TextView.OnEditorActionListener {
    final eCurrencyCalculatorForm form;

    CalculatorEditorActionListener(eCurrencyCalculatorForm eForm) {
        this.form = eForm;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        this.form.submitCalculation();
        // Returning true marks the editor action as handled.
        return true;
    }
}
