/*
 * Closes the repayment window whenever its dialog is clicked, whatever the button, by sending a
 * FinishWindowMessage with an undefined close reason.
 */
package eu.pelravex.mobilebanking.ui.cards.credit;

import android.content.DialogInterface;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;

final class RepaymentDismissListener implements DialogInterface.OnClickListener
{
  final eCreditCardRepaymentForm form;
  
  RepaymentDismissListener(eCreditCardRepaymentForm form) {
    this.form = form;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // A failure while sending is reported with code 5667 instead of being thrown.
    try {
      this.form.getBankingForm().sendMessage(new FinishWindowMessage(CloseReason.Not_Defined));
    } catch (Exception e) {
      ErrorReporter.showError(e, 5667);
    }
  }
}
