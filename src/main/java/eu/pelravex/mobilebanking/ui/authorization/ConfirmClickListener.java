/*
 * Handles a confirm tap by submitting the fixed PIN value "1" through the form's authorization
 * controller, and reports any exception with error code 20.
 */
package eu.pelravex.mobilebanking.ui.authorization;

import android.view.View;

import eu.pelravex.base.system.exceptions.ErrorReporter;

final class ConfirmClickListener implements View.OnClickListener
{
  final eSummaryDialogForm form;

  ConfirmClickListener(final eSummaryDialogForm summaryDialogForm)
  {
    this.form = summaryDialogForm;
  }

  @Override
  public final void onClick(final View view)
  {
    try
    {
      this.form.getAuthController().submitPin("1");
    }
    catch (Exception e)
    {
      ErrorReporter.showError(e, 20);
    }
  }
}
