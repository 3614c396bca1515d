/*
 * Click handler for the continue button. It runs the form's code-length check; when no message
 * dialog comes back, it passes the entered code to the form's AuthorizationController through
 * submitPin, and otherwise it shows the returned dialog on the form. Exceptions go to
 * ErrorReporter.
 */
package eu.pelravex.mobilebanking.ui.authorization;

import android.view.View;

import app.config.pin.PinConfig;

import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

final class ContinueClickListener implements View.OnClickListener {

    ContinueClickListener(eSummaryDialogForm eSummaryDialogForm) {
        form = eSummaryDialogForm;
    }

    @Override
    public final void onClick(View view) {
        try {
            eMobileBankingApp.getConfiguration();
            MessageDialog messagedialog = eSummaryDialogForm.validateCodeLength(form);

            if (messagedialog == null) {
                // Neither the module lookup nor the isPinEnabled result is used, so the code is
                // submitted whatever they return.
                eMobileBankingApp.getModules().get(PinConfig.configName);
                PinConfig.isPinEnabled();
                ((AuthorizationController) form.getController())
                        .submitPin(form.codeInput.getValue());
            } else {
                messagedialog.show(form);
            }
        } catch (Exception e) {
            ErrorReporter.showError(e, 5462);
        }
    }

    final eSummaryDialogForm form;
}
