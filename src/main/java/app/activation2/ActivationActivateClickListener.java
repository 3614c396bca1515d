/*
 * Handles the Activate button. It runs the form's validation and, when that passes, sends the
 * login, password and phone to the presenter as an activation request. When validation fails it
 * shows the returned dialog on the form instead. Any exception goes to ErrorReporter with code
 * 179.
 */
package app.activation2;

import android.view.View;

import app.util.ResourceHelper;

import app.resources.StringIds;

import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;

import eu.pelravex.base.system.exceptions.ErrorReporter;

final class ActivationActivateClickListener implements View.OnClickListener {

    final ActivationForm form;

    ActivationActivateClickListener(ActivationForm form) {
        this.form = form;
    }

    @Override
    public final void onClick(View view) {
        try {
            MessageDialog dialog = form.validate();
            if (dialog == null) {
                // The login and phone fields exist only when their capabilities are on, so a
                // missing field is sent as null rather than read.
                String login = form.loginField != null ? form.loginField.getValue() : null;
                String password = form.passwordField != null ? form.passwordField.getValue() : null;
                String phone = form.phoneField != null ? form.phoneField.getValue() : null;
                form.getPresenter().sendActivationRequest(login, password, phone);
            } else {
                dialog.show(form);
            }
        } catch (Exception e) {
            ErrorReporter.showError(e, 179);
        }
    }
}
