/*
 * OK button of PinChoosingForm. After validatePin passes, the PIN goes to the
 * PinPictureActivationForm controller, and activation continues by a window message or by
 * requestSetPin. If validation fails, the message is shown on the form instead.
 */
package eu.pelravex.mobilebanking.ui.access.activationwithtoken;

import android.view.View;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

final class PinOkClickListener implements View.OnClickListener {
	final PinChoosingForm form;
	final boolean usePrimaryPin;
	PinOkClickListener(PinChoosingForm form) {
		this.form = form;
		// Fixed to true, so onClick always passes pinField's chars rather than pinKeyboard's PIN.
		this.usePrimaryPin = true;
	}

	public final void onClick(View v) {
		try {
			MessageDialog msg = form.validatePin();
			if (msg == null) {
				if (usePrimaryPin) {
					form.getActivationForm().onPinEntered(form.pinField.getChars());
				} else {
					form.getActivationForm().onPinEntered(form.pinKeyboard.getPin());
				}
				eMobileBankingApp.getConfiguration();
				// In message mode, activation continues through a window message carrying the OK
				// status. Otherwise the set-PIN request is sent directly.
				if (eMobileBankingApp.getSettings().isDemoMode()) {
					WindowMessage message = new WindowMessage(
							10);
					// The request code is the ordinal of After_Communication_Ok_Status, so
					// reordering that enum changes the value carried.
					message.requestCode = CloseReason.After_Communication_Ok_Status.ordinal();
					form.getActivationForm().sendMessage(message);
				} else {
					// This catch reports a set-PIN failure separately from errors in validation or
					// PIN hand-off.
					try {
						form.getActivationForm().requestSetPin();
					} catch (Exception e) {
						ErrorReporter.showError(e, 397);
					}
				}
			} else {
				msg.show(form);
			}
		} catch (Exception e) {
			ErrorReporter.showError(e, 377);
		}
	}
}
