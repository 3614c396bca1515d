/*
 * Radio-click hook that makes the form work out its amount label again whenever the amount type
 * changes, so the label follows the debited or credited account.
 */
package eu.pelravex.mobilebanking.ui.transfer.internalforex;

import eu.pelravex.base.mobilebanking.ui.base.form.items.RadioClickListener;

final class AmountTypeListener implements RadioClickListener {
  final eInternalFXTransferForm form;

  AmountTypeListener(eInternalFXTransferForm form) {
    this.form = form;
  }

  @Override
  public final void onRadioClicked() {
    form.updateAmountLabel();
  }
}
