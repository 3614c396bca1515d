/*
 * Dialog button handler that stops the presenter's countdown and then closes the form with
 * Close_By_Child_Result; the button index is ignored, so any button does the same.
 */
package eu.pelravex.mobilebanking.ui.forex;

import android.content.DialogInterface;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;

final class CloseFormDialogListener implements
		DialogInterface.OnClickListener {
	final eForexTransactionForm f;

	CloseFormDialogListener(eForexTransactionForm f) {
		this.f = f;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		((ForexTransactionPresenter) f.getBankingForm()).stopCountdown();
		((ForexTransactionPresenter) f.getBankingForm()).closeWithReason(
				CloseReason.Close_By_Child_Result);
	}
}
