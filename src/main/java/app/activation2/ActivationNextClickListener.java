/*
 * Handles the Next button of the two-step flow. It requires a non-empty login and sends it to the
 * presenter as the id of the activation init request. An empty login shows a dialog on the login
 * field instead. Exceptions are reported with code 453, including the one raised when the login
 * field is missing because LoginVisible is off.
 */
package app.activation2;

import android.view.View;

import app.resources.StringIds;

import app.util.ResourceHelper;
import app.util.StringUtils;

import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;

import eu.pelravex.base.system.exceptions.ErrorReporter;

final class ActivationNextClickListener implements View.OnClickListener {

    final ActivationForm form;

    ActivationNextClickListener(ActivationForm form) {
        this.form = form;
    }

    @Override
    public final void onClick(View view) {
        try {
            MessageDialog dialog = null;
            if (StringUtils.isNullOrEmpty(form.loginField.getValue())) {
                dialog = new MessageDialog(ResourceHelper.getString(StringIds.IDS_EMPTY_FIELD), form.loginField, form.loginField.getLabel());
            }

            if (dialog == null) {
                ((ActivationPresenter) form.getBankingForm()).sendActivationCode(form.loginField.getValue());
            } else {
                dialog.show(form);
            }
        } catch (Exception e) {
            ErrorReporter.showError(e, 453);
        }
    }
}
