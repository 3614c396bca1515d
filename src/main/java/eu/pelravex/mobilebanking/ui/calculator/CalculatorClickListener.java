/*
 * Handles the calculate button by running the form's input check first. It submits only when that
 * check returns no dialog, and otherwise shows the dialog.
 */
package eu.pelravex.mobilebanking.ui.calculator;

import android.view.View;

import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.system.exceptions.ErrorReporter;

final class CalculatorClickListener implements View.OnClickListener {
    final eCurrencyCalculatorForm form;

    CalculatorClickListener(eCurrencyCalculatorForm eForm) {
        this.form = eForm;
    }

    @Override
    public final void onClick(View view) {
        try {
            MessageDialog info = this.form.validateInput();
            if (info == null) {
                this.form.submitCalculation();
            } else {
                info.show(this.form);
            }
        } catch (Exception e) {
            // Any exception from validation or submission is reported with code 267 instead of
            // propagating to the click dispatcher.
            ErrorReporter.showError(e, 267);
        }
    }
}
