/*
 * Selection hook for the credited-account spinner. When a debited account is selected, it rebuilds
 * the destination list and then refreshes the amount label. With no debited selection it does
 * nothing.
 */
package eu.pelravex.mobilebanking.ui.transfer.internalforex;

import android.view.View;
import android.widget.AdapterView;

final class DestAccountSelectListener implements AdapterView.OnItemSelectedListener {
  final eInternalFXTransferForm form;

  DestAccountSelectListener(eInternalFXTransferForm form) {
    this.form = form;
  }

  @Override
  public final void onItemSelected(AdapterView<?> av, View view,
                                   int position, long itemID) {
    if (form.getSourceAccount() != null) {
      form.refreshDestinations();
      form.updateAmountLabel();
    }
  }

  @Override
  public final void onNothingSelected(AdapterView<?> parent) { }
}
