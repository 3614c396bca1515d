/*
 * Starts the contact picker from the receiver-account icon with request code 1234.
 * eOneOffTransferForm.onActivityResult passes that result on to ContactLoadTask.
 */
package eu.pelravex.mobilebanking.ui.transfer.oneofftransfer;

import android.view.View;

final class ContactPickClickListener implements android.view.View.OnClickListener {
   final eOneOffTransferForm form;

   ContactPickClickListener(eOneOffTransferForm form) {
      this.form = form;
   }

   @Override
   public final void onClick(View v) {
      this.form.startActivityForResult(this.form.contactPicker.createPickIntent(), 1234);
   }
}
