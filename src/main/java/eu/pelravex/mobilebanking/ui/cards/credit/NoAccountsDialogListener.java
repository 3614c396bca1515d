/*
 * Closes the repayment window when the user clicks the no-accounts caution that buildContent
 * shows, by sending a finish message to the form's controller.
 */
package eu.pelravex.mobilebanking.ui.cards.credit;

import android.content.DialogInterface;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;

final class NoAccountsDialogListener implements DialogInterface.OnClickListener {
    final CardRepaymentForm form;

    NoAccountsDialogListener(CardRepaymentForm repaymentForm) {
        this.form = repaymentForm;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // A failure to send the message is reported with code 5667 instead of propagating.
        try {
            ((CreditCardRepaymentBase) this.form.getBankingForm()).sendMessage(new FinishWindowMessage(CloseReason.Not_Defined));
        } catch (Exception e) {
            ErrorReporter.showError(e, 5667);
        }
    }
}
