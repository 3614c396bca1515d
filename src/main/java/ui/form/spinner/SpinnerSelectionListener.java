/*
 * Passes spinner selection events on to the form item, then re-validates it on every selection.
 */
package ui.form.spinner;

import android.view.View;
import android.widget.AdapterView;

final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
  final SpinnerFormItem formItem;

  SpinnerSelectionListener(SpinnerFormItem formItem) {
    this.formItem = formItem;
  }

  @Override
  public final void onItemSelected(AdapterView parent, View view, int position, long id) {
    // Only picks differing from the last selectPosition value count as changes; the external
    // listener still hears every event.
    if (position != formItem.selectedPosition) {
      formItem.notifyChanged();
    }
    if (formItem.itemSelectedListener != null) {
      formItem.itemSelectedListener.onItemSelected(parent, view, position, id);
    }
    formItem.state = formItem.validate();
  }

  @Override
  public final void onNothingSelected(AdapterView parent) {
    // Clearing the selection does not re-validate.
    if (formItem.itemSelectedListener != null) {
      formItem.itemSelectedListener.onNothingSelected(parent);
    }
  }
}
