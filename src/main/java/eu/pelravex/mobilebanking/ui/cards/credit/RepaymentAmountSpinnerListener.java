/*
 * Keeps the amount field in step with the repayment kind chosen on the form's spinner, using the
 * card held by the form's repayment base.
 */
package eu.pelravex.mobilebanking.ui.cards.credit;

import android.view.View;
import android.widget.AdapterView;

import app.card.CardDetails;

final class RepaymentAmountSpinnerListener
  implements AdapterView.OnItemSelectedListener
{
  final eCreditCardRepaymentForm form;
  
  RepaymentAmountSpinnerListener(eCreditCardRepaymentForm form)
  {
    this.form = form;
  }
  
  @Override
  public final void onItemSelected(AdapterView<?> parent, View view, int position, long id)
  {
    // The spinner values must be Integers; a null value would throw at intValue().
    Integer repaymentKind = (Integer)this.form.repaymentKind.getSelectedItemValue();
    CardDetails card = this.form.getRepaymentBase().getCard();
    // 1 and 2 fill in a fixed amount from the card, 3 lets the user enter one
    switch (repaymentKind.intValue()) {
      case 1:
        double balance = card.getBalance();
        this.form.amountItem.setValue(balance);
        // Disabling the field keeps the user from editing an amount taken from the card.
        this.form.amountItem.setEnabled(false);
        break;
      case 2:
        double availableCredit = card.getAvailableCredit();
        this.form.amountItem.setValue(availableCredit);
        this.form.amountItem.setEnabled(false);
        break;
      case 3:
        this.form.amountItem.setEnabled(true);
        // Clearing removes any fixed amount left over from kind 1 or 2; unknown kinds leave the
        // field as it is.
        this.form.amountItem.clearText();
      default:
        break;
    }
  }
  
  @Override
  public final void onNothingSelected(AdapterView<?> parent) {
  }
}
