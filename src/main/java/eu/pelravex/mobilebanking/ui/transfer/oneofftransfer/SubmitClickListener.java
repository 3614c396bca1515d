/*
 * Submit handler for the one-off transfer form. It runs validateInput and either shows the
 * returned message dialog or reads every field and passes them to
 * OneOffTransferController.executeTransfer. Any exception, including one thrown during validation,
 * is reported with code 91.
 */
package eu.pelravex.mobilebanking.ui.transfer.oneofftransfer;

import android.view.View;

import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import java.util.Date;

final class SubmitClickListener implements android.view.View.OnClickListener {
   final eOneOffTransferForm form;

   SubmitClickListener(eOneOffTransferForm form) {
      this.form = form;
   }

   @Override
   public final void onClick(View v) {
      try {
         MessageDialog validate = this.form.validateInput();
         if (validate == null) {
            OneOffTransferController transferAccountForm = (OneOffTransferController)this.form.getBankingForm();
            // The source account title is sent as the account. validateInput has already checked
            // that it differs from the receiver number once spaces are ignored.
            String account = this.form.getSelectedAccount().getTitle();
            String receiverAccountNumber = this.form.receiverAccountItem.getValue();
            String receiverName = this.form.receiverNameItem.getValue();
            // The address falls back to an empty string when the optional item is absent.
            String address = this.form.optionalItem != null ? this.form.optionalItem.getValue() : "";
            String title = this.form.subjectItem.getValue();
            double amount = this.form.amountItem.getDoubleValue();
            Date transferDate = this.form.dateItem.getDate();
            eMobileBankingApp.getConfiguration();
            // The transfer name is passed whether or not saving was chosen. The last argument,
            // saveTransfer, takes the state of the authorisation checkbox.
            transferAccountForm.executeTransfer(account, receiverAccountNumber, receiverName, address, title, amount, transferDate, this.form.transferNameItem.getValue(), Boolean.valueOf(this.form.authTransferItem.isChecked()));
         } else {
            validate.show(this.form);
         }
      } catch (Exception e) {
         eu.pelravex.base.system.exceptions.ErrorReporter.showError(e, 91);
      }
   }
}
