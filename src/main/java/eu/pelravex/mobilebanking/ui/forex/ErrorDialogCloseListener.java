/*
 * Handles the button of the error dialog: it stops the countdown first and then closes the form
 * with Close_By_Child_Result, whichever button was pressed.
 */
package eu.pelravex.mobilebanking.ui.forex;

import android.content.DialogInterface;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;

final class ErrorDialogCloseListener implements
		DialogInterface.OnClickListener {
	final eForexTransactionForm f;

	ErrorDialogCloseListener(eForexTransactionForm f) {
		this.f = f;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		((ForexTransactionPresenter) f.getBankingForm()).stopCountdown();
		((ForexTransactionPresenter) f.getBankingForm()).closeWithReason(
				CloseReason.Close_By_Child_Result);
	}
}
