/*
 * Submit-button handler for the new-deposit form. It validates the amount, then either shows the
 * returned dialog or submits the deposit through the form state with the amount, the source
 * account's title and the chosen renewal type.
 */
package eu.pelravex.mobilebanking.ui.deposit.v2;

import android.view.View;

import accountmodel.Account;

import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.system.exceptions.ErrorReporter;

final class DepositSubmitClickListener implements View.OnClickListener {

  final eDepositNewFormV2 form;

  DepositSubmitClickListener(eDepositNewFormV2 form) {
    this.form = form;
  }

  @Override
  public final void onClick(View view) {
    try {
      // A null dialog means the amount passed validation.
      MessageDialog dialog = eDepositNewFormV2.validateAmount(form);
      if (dialog == null) {
        // Offer code "1" puts the ranges text into the interest item before submitting.
        if (form.getFormState().offer.getCode().equals("1")) {
          form.interestItem.setValue(form.rangesItem.toString());
        }
        double amount = form.amountItem.getDoubleValue();
        Account account = form.getAccount();
        Renewability renewability = form.getRenewalType();
        form.getFormState().submitDeposit(amount, account.getTitle(), renewability);
      } else {
        dialog.show(form);
      }
    } catch (Exception e) {
      // Any exception, including one raised during submission, is reported with code 603.
      ErrorReporter.showError(e, 603);
    }
  }
}
