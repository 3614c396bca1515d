package eu.pelravex.mobilebanking.ui.authorization;

import android.widget.CompoundButton;

/**
 * Any checkbox change triggers updateButtonState on the form, whatever the new state.
 */
final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener
{
  final eSummaryDialogForm whoLocksMe;

  CheckedChangeListener(final eSummaryDialogForm summaryDialogForm)
  {
    this.whoLocksMe = summaryDialogForm;
  }

  @Override
  public final void onCheckedChanged(final CompoundButton button, final boolean state)
  {
    this.whoLocksMe.updateButtonState();
  }
}
