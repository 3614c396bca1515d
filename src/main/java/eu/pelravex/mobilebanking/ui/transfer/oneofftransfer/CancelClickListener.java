/*
 * Dialog button handler that closes the one-off transfer controller. eOneOffTransferForm attaches
 * it to the dialog it shows when no source account is available.
 */
package eu.pelravex.mobilebanking.ui.transfer.oneofftransfer;

import android.content.DialogInterface;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;

final class CancelClickListener implements android.content.DialogInterface.OnClickListener {
   final eOneOffTransferForm form;

   CancelClickListener(eOneOffTransferForm form) {
      this.form = form;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      ((OneOffTransferController)this.form.getBankingForm()).close(CloseReason.Not_Defined);
   }
}
