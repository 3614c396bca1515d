/*
 * Selection hook for the debited-account spinner. When a source is selected, it rebuilds the
 * credited list, which then leaves out the chosen source, and it refreshes the amount label.
 * Exceptions are passed to ErrorReporter rather than thrown out of the spinner callback.
 */
package eu.pelravex.mobilebanking.ui.transfer.internalforex;

import android.view.View;
import android.widget.AdapterView;

import eu.pelravex.base.system.exceptions.ErrorReporter;

final class SourceAccountSelectListener implements AdapterView.OnItemSelectedListener {
  final eInternalFXTransferForm form;

  SourceAccountSelectListener(eInternalFXTransferForm form) {
    this.form = form;
  }

  @Override
  public final void onItemSelected(AdapterView<?> av, View view,
                                   int position, long itemID) {
    try {
      if (form.getSourceAccount() != null) {
        form.refreshDestinations();
        form.updateAmountLabel();
      }
    } catch (Exception exc) {
      ErrorReporter.showError(exc, 5527);
    }
  }

  @Override
  public final void onNothingSelected(AdapterView<?> parent) { }
}
