/*
 * Clear button of PinChoosingForm. It empties both PIN text fields and both PIN buffers, so
 * neither keeps digits from an earlier attempt.
 */
package eu.pelravex.mobilebanking.ui.access.activationwithtoken;

import android.view.View;

final class PinClearClickListener implements View.OnClickListener {
	final PinChoosingForm form;
	PinClearClickListener(PinChoosingForm form) {
		this.form = form;
	}

	public final void onClick(View v) {
		form.pinField.clear();
		form.reenterPinField.clear();
		form.pinKeyboard.clear();
		form.reenterPinKeyboard.clear();
	}
}
