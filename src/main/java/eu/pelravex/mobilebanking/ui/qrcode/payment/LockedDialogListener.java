/*
 * Dialog button handler for the scan fragment's locked-camera message; any click casts the
 * fragment's banking form to QRPaymentData and closes it with the developer close reason.
 */
package eu.pelravex.mobilebanking.ui.qrcode.payment;

import android.content.DialogInterface;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;

final class LockedDialogListener implements DialogInterface.OnClickListener {
	final QRPaymentScanForm form;

	LockedDialogListener(QRPaymentScanForm form) {
		this.form = form;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		((QRPaymentData) form.getBankingForm()).closeWithReason(CloseReason.Closed_By_Developer);
	}
}
