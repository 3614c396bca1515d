/*
 * Handler that, for any message, tells the activation form that a response error occurred and then
 * asks the form's token for its status.
 */
package eu.pelravex.mobilebanking.ui.access.activationwithtoken;

import android.os.Handler;
import android.os.Message;

import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;

final class ActivationHandler extends Handler {
	final PinPictureActivationForm form;

	ActivationHandler(PinPictureActivationForm pinForm) {
		form = pinForm;
	}

	@Override
	public final void handleMessage(Message msg) {
		try {
			form.sendMessage(new WindowMessage(WindowMessage.MSG_RESPONSE_ERROR));
		} catch (Exception e) {
			ErrorReporter.showError(e, 6003);
		}

		// Runs even when sending the error message failed.
		form.token.getStatus();
	}
}
