/*
 * Click handler for the form's button. It runs validateInput and submits only when that returns
 * null; otherwise it shows the returned message dialog. Any exception is passed to ErrorReporter.
 */
package eu.pelravex.mobilebanking.ui.transfer.internalforex;

import android.view.View;

import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.system.exceptions.ErrorReporter;

final class TransferClickListener implements View.OnClickListener {
  final eInternalFXTransferForm form;

  TransferClickListener(eInternalFXTransferForm f) {
    form = f;
  }

  @Override
  public final void onClick(View v) {
    try {
      MessageDialog validationMessage = form.validateInput();
      if(validationMessage == null) {
        form.submitTransfer();
      } else {
        validationMessage.show(form);
      }
    } catch (Exception exc) {
      ErrorReporter.showError(exc, 5519);
    }
  }
}
