/*
 * Submit button handler for the repayment form. It validates the form and either shows the
 * returned problem dialog or reads the date, source account, amount and comment and passes them to
 * the repayment base.
 */
package eu.pelravex.mobilebanking.ui.cards.credit;

import android.view.View;

import accountmodel.Account;

import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.system.exceptions.ErrorReporter;

import java.util.Date;

final class RepaymentSubmitListener implements View.OnClickListener
{
  final eCreditCardRepaymentForm form;
  
  RepaymentSubmitListener(eCreditCardRepaymentForm form) {
    this.form = form;
  }
  
  @Override
  public final void onClick(View view)
  {
    try {
      MessageDialog dialog = eCreditCardRepaymentForm.validateForm(this.form);
      // A null result means validation passed; any other value is the dialog to show.
      if (dialog == null) {
        Date date = this.form.dateItem.getDate();
        Account account = (Account)this.form.fromAccount.getSelectedItemValue();
        double amount = this.form.amountItem.getDoubleValue();
        // The comment field is optional on the form, so a missing text item sends a null comment.
        String comment = this.form.textItem == null ? null : this.form.textItem.getValue();
        
        this.form.getRepaymentBase().submitRepayment(account.getTitle(), amount, date, comment);
      }
      else {
        dialog.show(this.form);
      }
    } catch (Exception e) {
      // Any failure, including one from submitRepayment, is reported with code 27.
      ErrorReporter.showError(e, 27);
    }
  }
}
