/*
 * Action callback that makes the deposit form recompute its interest each time the item fires; any
 * exception is reported with code 188 instead of propagating.
 */
package eu.pelravex.mobilebanking.ui.deposit.v2;

import eu.pelravex.base.mobilebanking.ui.base.form.items.ActionCallback;
import eu.pelravex.base.system.exceptions.ErrorReporter;

final class DepositFormItemListener implements ActionCallback {

  final eDepositNewFormV2 form;

  DepositFormItemListener(eDepositNewFormV2 form) {
    this.form = form;
  }

  @Override
  public final void execute() {
    try {
      form.updateInterest();
    } catch (Exception e) {
      ErrorReporter.showError(e, 188);
    }
  }
}
