/*
 * Dialog button handler that eQRPaymentForm passes for its no-camera message; any button click
 * closes the form's banking form with the developer close reason.
 */
package eu.pelravex.mobilebanking.ui.qrcode.payment;

import android.content.DialogInterface;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;

final class CloseFormListener implements DialogInterface.OnClickListener {
	final eQRPaymentForm form;

	CloseFormListener(eQRPaymentForm form) {
		this.form = form;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		form.getBankingForm().closeWithReason(CloseReason.Closed_By_Developer);
	}
}
