/*
 * OK button handler for ePINEntryForm. When validatePin returns null, the field's characters go to
 * PinEntryController.submitPin; otherwise the returned dialog is shown. Exceptions are reported.
 */
package eu.pelravex.mobilebanking.ui.access.pin;

import android.view.View;

import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.system.exceptions.ErrorReporter;

final class PinEntryOkListener implements View.OnClickListener {
	final ePINEntryForm	form;

	PinEntryOkListener(ePINEntryForm form) {
		this.form = form;
	}

	@Override
	public final void onClick(View view) {
		try {
			// This local shadows the field, and this.form still refers to the entry screen.
			MessageDialog form;
			form = this.form.validatePin();
			if (form == null) {
				this.form.findEntryService().submitPin(this.form.pinField.getChars());
			}
			else {
				form.show(this.form);
			}
		}
		catch (Exception ex) {
			ErrorReporter.showError(ex, 597);
		}
	}
}
