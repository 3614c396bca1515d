/*
 * Confirm-button handler whose behaviour depends on whether the InputField is required. An
 * optional field submits null at once and skips validation. A required field must first pass the
 * form's code-length check, and on failure the dialog that check returns is shown. Both paths
 * submit through the form's authorization controller.
 */
package eu.pelravex.mobilebanking.ui.authorization;

import android.view.View;

import app.authorization.InputField;
import app.config.pin.PinConfig;

import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

final class TextInputConfirmClickListener implements View.OnClickListener {

    TextInputConfirmClickListener(eSummaryDialogForm eSummaryDialogForm, InputField field) {
        form = eSummaryDialogForm;
        validator = field;
    }

    @Override
    public final void onClick(View view) {
        try {
            if (!validator.isRequired()) {
                form.getAuthController().submitPin(((String) (null)));
            } else {
                MessageDialog messagedialog = eSummaryDialogForm.validateCodeLength(form);

                if (messagedialog == null) {
                    eMobileBankingApp.getModules().get(PinConfig.configName);
                    PinConfig.isPinEnabled();
                    // The value is converted to a String here, while ContinueClickListener passes
                    // getValue() on unconverted.
                    String s1 = form.codeInput.getValue().toString();
                    form.getAuthController().submitPin(s1);
                } else {
                    messagedialog.show(form);
                }
            }
        } catch (Exception e) {
            ErrorReporter.showError(e, 5463);
        }
    }

    final eSummaryDialogForm form;
    final InputField validator;
}
