/*
 * OK button of ClientIdActivationForm. It runs validateInput, then casts the form's banking form
 * to ActivationWithTokenActivity and sends the init request with the client id. If validation
 * fails, it shows the dialog on the form instead; exceptions are reported.
 */
package eu.pelravex.mobilebanking.ui.access.activationwithtoken;

import android.view.View;

import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.system.exceptions.ErrorReporter;

final class LegacyActivationOkListener implements View.OnClickListener {
	final ClientIdActivationForm form;
	LegacyActivationOkListener(ClientIdActivationForm form) {
		this.form = form;
	}

	public final void onClick(View v) {
		try {
			MessageDialog msg = form.validateInput();
			if (msg == null) {
				((ActivationWithTokenActivity) form.getBankingForm())
						.sendInitRequest(form.clientIdField.getValue());
			} else {
				msg.show(form);
			}
		} catch (Exception e) {
			ErrorReporter.showError(e, 378);
		}
	}
}
