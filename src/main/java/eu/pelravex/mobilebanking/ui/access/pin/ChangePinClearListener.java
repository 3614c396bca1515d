/*
 * Resets the change-PIN screen when its Clear button is pressed. It empties all three PIN text
 * fields and also clears the three PinBuffer objects that the form took from ChangePinController.
 */
package eu.pelravex.mobilebanking.ui.access.pin;

import android.view.View;

final class ChangePinClearListener implements View.OnClickListener {
	final eChangePINForm	form;

	ChangePinClearListener(eChangePINForm form) {
		this.form = form;
	}

	@Override
	public final void onClick(View view) {
		form.oldPinField.clear();
		form.newPinField.clear();
		form.reenterPinField.clear();
		form.firstKeyboard.clear();
		form.secondKeyboard.clear();
		form.thirdKeyboard.clear();
	}
}
