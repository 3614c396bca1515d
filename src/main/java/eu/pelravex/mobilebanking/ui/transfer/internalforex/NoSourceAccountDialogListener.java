/*
 * Button handler for the no-source-account dialog. Whichever button is pressed, it closes the
 * launcher form, since no transfer can be built without a debited account.
 */
package eu.pelravex.mobilebanking.ui.transfer.internalforex;

import android.content.DialogInterface;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;

final class NoSourceAccountDialogListener implements DialogInterface.OnClickListener {
  final eInternalFXTransferForm form;

  NoSourceAccountDialogListener(eInternalFXTransferForm form) {
    this.form = form;
  }

  @Override
  public final void onClick(DialogInterface dialog, int button) {
    ((InternalFxTransferLauncherForm)form.getBankingForm()).closeWithReason(CloseReason.Not_Defined);
  }
}
