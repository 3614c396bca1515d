/*
 * Refreshes the form's date item whenever the watched spinner's selection changes; clearing the
 * selection does nothing.
 */
package eu.pelravex.mobilebanking.ui.cards.credit;

import android.view.View;
import android.widget.AdapterView;

final class RepaymentSelectionListener implements AdapterView.OnItemSelectedListener
{
  final eCreditCardRepaymentForm form;
  
  RepaymentSelectionListener(eCreditCardRepaymentForm form) {
    this.form = form;
  }
  
  @Override
  public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    this.form.refreshDateItem();
  }
  
  @Override
  public final void onNothingSelected(AdapterView<?> parent)
  {
  }
}
