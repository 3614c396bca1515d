/*
 * Handles the confirm click on the summary form by submitting the entered code, or nothing, to the
 * authorization controller. When the input field is required and the form has no message dialog,
 * the code text is read and submitted; when a dialog exists it is shown instead and nothing is
 * submitted. Any exception goes to ErrorReporter with code 5463.
 */
package eu.pelravex.mobilebanking.ui.authorization;

import android.view.View;

import app.authorization.InputField;
import app.config.pin.PinConfig;
import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

final class AuthConfirmClickListener implements View.OnClickListener {
    final AuthorizationSummaryForm owner;
    final InputField item;

    AuthConfirmClickListener(AuthorizationSummaryForm form, InputField item) {
        this.owner = form;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        String answer;
        try {
            answer = null;
            if (item.isRequired()) {
                MessageDialog dialog = owner.getMessageDialog();
                if (dialog == null) {
                    eMobileBankingApp.getModules().get(PinConfig.configName);
                    PinConfig.isPinEnabled();
                    // codeInput must hold a value here, since toString is called on it directly.
                    answer = owner.codeInput.getValue().toString();
                    owner.getAuthorizationController().submitPin(answer);
                } else {
                    dialog.show(owner);
                }
            } else {
                // For a field that is not required, answer is still null at this point, so the
                // controller receives a null code.
                owner.getAuthorizationController().submitPin(answer);
            }
        } catch(Exception ex) {
            ErrorReporter.showError(ex, 5463);
        }
    }
}
