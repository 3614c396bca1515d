package eu.pelravex.mobilebanking.ui.access;

import android.view.View;

import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.system.exceptions.ErrorReporter;

/**
 * Activate button: with the required fields filled the id, password and phone number are sent;
 * otherwise the message for the first empty field is shown.
 */
final class ActivateClickListener implements View.OnClickListener {
	final eActivationActivity activity;

	ActivateClickListener(eActivationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		try {
			// A null dialog means every required field is filled.
			MessageDialog dialog = activity.validateFields();
			if (dialog == null) {
				activity.getActivationModel().sendActivationRequest(activity.idField.getValue(),
						activity.passwordField.getValue(), activity.phoneField.getValue());
			} else {
				dialog.show(activity);
			}
		} catch (Exception e) {
			// Any failure, including one while sending, is shown as error 179 and does not reach
			// the view.
			ErrorReporter.showError(e, 179);
		}
	}
}
