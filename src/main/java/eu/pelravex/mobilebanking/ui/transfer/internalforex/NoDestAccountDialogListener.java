/*
 * Button handler for the no-destination dialog: it removes dialog 0 first.
 */
package eu.pelravex.mobilebanking.ui.transfer.internalforex;

import android.content.DialogInterface;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;

final class NoDestAccountDialogListener implements DialogInterface.OnClickListener {
  final eInternalFXTransferForm form;

  NoDestAccountDialogListener(eInternalFXTransferForm form) {
    this.form = form;
  }

  @Override
  public final void onClick(DialogInterface dialog, int button) {
    form.removeDialog(0);
    // With more than one debited account, it selects the first one and opens that spinner so the
    // user can choose another source. With one or none there is no alternative, so the launcher
    // form closes.
    if (form.sourceAccount != null &&
        form.sourceAccount.getSpinnerAdapter().getCount() > 1) {
      form.sourceAccount.selectPosition(0);
      form.sourceAccount.getSpinner().performClick();
    } else {
      ((InternalFxTransferLauncherForm)form.getBankingForm()).closeWithReason(CloseReason.Not_Defined);
    }
  }
}
