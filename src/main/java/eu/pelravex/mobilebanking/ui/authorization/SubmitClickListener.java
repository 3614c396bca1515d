/*
 * Handles a submit tap by sending the fixed PIN value "1" to the form's authorization controller,
 * and shows any exception through the error reporter under its own code.
 */
package eu.pelravex.mobilebanking.ui.authorization;

import android.view.View;

import eu.pelravex.base.system.exceptions.ErrorReporter;

final class SubmitClickListener implements View.OnClickListener
{
  final eSummaryDialogForm form;

  SubmitClickListener(final eSummaryDialogForm summaryDialogForm)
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
    catch (final Exception e)
    {
      ErrorReporter.showError(e, 5461);
    }
  }
}
