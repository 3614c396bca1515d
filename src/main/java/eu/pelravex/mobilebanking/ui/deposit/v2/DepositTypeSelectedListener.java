/*
 * Spinner handler for the deposit type: it stores the chosen position in the form state, then
 * refreshes the form for the source account's currency.
 */
package eu.pelravex.mobilebanking.ui.deposit.v2;

import android.view.View;
import android.widget.AdapterView;

final class DepositTypeSelectedListener implements AdapterView.OnItemSelectedListener {

  final eDepositNewFormV2 form;

  DepositTypeSelectedListener(eDepositNewFormV2 form) {
    this.form = form;
  }

  @Override
  public final void onItemSelected(AdapterView parent, View view, int position, long id) {
    try {
      form.getFormState().selectedIndex = position;
      form.updateFromAccountCurrency();
    } catch (Exception e) {
      // Failures here are only printed, not reported.
      e.printStackTrace();
    }
  }

  @Override
  public final void onNothingSelected(AdapterView parent) {}
}
