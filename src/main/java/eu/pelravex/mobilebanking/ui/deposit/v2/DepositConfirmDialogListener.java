/*
 * Handles a click in the deposit confirmation dialog by closing the form's window, whichever
 * button was pressed.
 */
package eu.pelravex.mobilebanking.ui.deposit.v2;

import android.content.DialogInterface;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;

final class DepositConfirmDialogListener implements DialogInterface.OnClickListener {

  final eDepositNewFormV2 form;

  DepositConfirmDialogListener(eDepositNewFormV2 form) {
    this.form = form;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    try {
      // The cast assumes the form's banking form is a DepositFormState; a failure here or while
      // sending lands in the catch and is reported with code 5682.
      DepositFormState presenter = (DepositFormState) form.getBankingForm();
      presenter.sendMessage(new FinishWindowMessage(CloseReason.Not_Defined));
    } catch (Exception e) {
      ErrorReporter.showError(e, 5682);
    }
  }
}
