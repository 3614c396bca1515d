/*
 * Handles the no-sale-account message: whichever button is pressed, it stops the presenter's
 * countdown and then closes the form with the Close_By_Child_Result reason.
 */
package eu.pelravex.mobilebanking.ui.forex;

import android.content.DialogInterface;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;

final class NoAccountDialogListener implements DialogInterface.OnClickListener {

    final ForexTransactionForm form;


    NoAccountDialogListener(ForexTransactionForm form) {
        this.form = form;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ((ForexTransactionPresenter) form.getBankingForm()).stopCountdown();
        ((ForexTransactionPresenter) form.getBankingForm()).closeWithReason(CloseReason.Close_By_Child_Result);
    }
}
