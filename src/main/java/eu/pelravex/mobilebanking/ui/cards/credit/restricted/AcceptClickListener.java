/*
 * Accept-button handler for CreditCardRestrictionFragment. It reads the RestrictionReason tag of
 * the checked radio button and asks the form's model to restrict the card with that reason code.
 */
package eu.pelravex.mobilebanking.ui.cards.credit.restricted;

import android.view.View;

import eu.pelravex.base.system.exceptions.ErrorReporter;

final class AcceptClickListener implements View.OnClickListener {
  final CreditCardRestrictionFragment form;

  AcceptClickListener(CreditCardRestrictionFragment form) {
    this.form = form;
  }

  @Override
  public final void onClick(View v) {
    try {
      // Relies on every radio button in reasonItem being tagged with a RestrictionReason. The code
      // is 1 for LostCard and 2 for StolenCard.
      int type = ((RestrictionReason) form.reasonItem.getCheckedTag()).getCode();
      CreditCardRestrictionModel service = form.getRestrictionModel();
      service.restrictCard(service.getCardId(), type, service.getCardType());
    } catch (Exception ex) {
      // Any failure, including a missing or wrong tag, is reported with code 150 instead of being
      // thrown.
      ErrorReporter.showError(ex, 150);
    }
  }
}
