/*
 * Runs when OK is pressed on the change-PIN screen. The form validates its fields, and any dialog
 * it returns is shown instead of going on. With valid input, demo mode only finishes the window
 * with the developer close reason. Otherwise the old and new PIN characters from the fields go to
 * ChangePinController.submitPin.
 */
package eu.pelravex.mobilebanking.ui.access.pin;

import android.view.View;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import app.config.pin.PinConfig;

final class ChangePinOkListener implements View.OnClickListener {
	final eChangePINForm	form;

	ChangePinOkListener(eChangePINForm form) {
		this.form = form;
	}

	@Override
	public final void onClick(View view) {
		try {
			// This local shadows the field: this.form is the eChangePINForm, while form is the
			// validation dialog.
			MessageDialog form;
			form = this.form.validateNewPin();
			// A null result from validateNewPin means every check passed.
			if (form == null) {
				if (eMobileBankingApp.getSettings().isDemoMode()) {
					WindowMessage wm = new WindowMessage(WindowMessage.MSG_FINISH_ACTIVITY);
					// As in ChangePinCallback.onOk, the close reason is sent as its ordinal.
					wm.requestCode = CloseReason.Closed_By_Developer.ordinal();
					((ChangePinController)this.form.getBankingForm()).sendMessage(wm);
				}
				else {
					eMobileBankingApp.getModules().get(PinConfig.configName);

					PinConfig.isPinEnabled();
					this.form.getChangePinController().submitPin(this.form.oldPinField.getChars(), this.form.newPinField.getChars());
				}
			}
			else {
				form.show(this.form);
			}
		}
		catch (Exception ex) {
			ErrorReporter.showError(ex, 596);
		}
	}
}
