/*
 * Clear button handler for ePINEntryForm; it empties the form's single PIN field and nothing else.
 */
package eu.pelravex.mobilebanking.ui.access.pin;

import android.view.View;

final class PinEntryClearListener implements View.OnClickListener {
	final ePINEntryForm	form;

	PinEntryClearListener(ePINEntryForm form) {
		this.form = form;
	}

	@Override
	public final void onClick(View view) {
		this.form.pinField.clear();
	}
}
