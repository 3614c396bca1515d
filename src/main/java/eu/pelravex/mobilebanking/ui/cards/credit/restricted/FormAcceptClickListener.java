/*
 * Accept-button handler for the activity form eCreditCardRestrictedForm. It does the same work as
 * AcceptClickListener: it turns the checked RestrictionReason tag into a code and asks the model
 * to restrict the card.
 */
package eu.pelravex.mobilebanking.ui.cards.credit.restricted;

import android.view.View;

import eu.pelravex.base.system.exceptions.ErrorReporter;

final class FormAcceptClickListener implements View.OnClickListener {
  final eCreditCardRestrictedForm form;

  FormAcceptClickListener(eCreditCardRestrictedForm form) {
    this.form = form;
  }

  @Override
  public final void onClick(View v) {
    try {
      // Relies on the checked radio button carrying a RestrictionReason tag, as set in
      // eCreditCardRestrictedForm.onViewRefresh.
      int type = ((RestrictionReason) form.reasonItem.getCheckedTag()).getCode();
      CreditCardRestrictionModel model = form.getRestrictionModel();
      model.restrictCard(model.getCardId(), type, model.getCardType());
    } catch (Exception ex) {
      // Failures are shown with code 150, the same code AcceptClickListener uses.
      ErrorReporter.showError(ex, 150);
    }
  }
}
