/*
 * Handles the OK button of eAppActivationWithTokenForm. When validateInput returns no message, the
 * client id goes to the controller's sendInitRequest; otherwise the returned message is shown on
 * the form.
 */
package eu.pelravex.mobilebanking.ui.access.activationwithtoken;

import android.view.View;

import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.system.exceptions.ErrorReporter;

final class ActivationOkClickListener implements View.OnClickListener {
	final eAppActivationWithTokenForm form;
	ActivationOkClickListener(eAppActivationWithTokenForm form) {
		this.form = form;
	}

	public final void onClick(View v) {
		try {
			MessageDialog errorMsg = form.validateInput();
			if (errorMsg == null) {
				form.getActivationController().sendInitRequest(form.clientIdField.getValue());
			} else {
				errorMsg.show(form);
			}
		} catch (Exception e) {
			// Exceptions from validation or from starting the request are reported here rather
			// than thrown back into the view's click handling.
			ErrorReporter.showError(e, 378);
		}
	}
}
