/*
 * Handles a cancel tap by sending the form's authorization controller a finish-window message with
 * the cancel-button close reason; any failure is reported through the error reporter under its own
 * code.
 */
package eu.pelravex.mobilebanking.ui.authorization;

import android.view.View;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;

final class CancelClickListener implements View.OnClickListener
{
  final eSummaryDialogForm form;

  CancelClickListener(final eSummaryDialogForm summaryDialogForm)
  {
    this.form = summaryDialogForm;
  }

  @Override
  public final void onClick(final View view)
  {
    try
    {
      ((AuthorizationController) this.form.getController()).sendMessage(new FinishWindowMessage(CloseReason.Cancel_Button_Clicked));
    }
    catch (Exception e1)
    {
      ErrorReporter.showError(e1, 5659);
    }
  }
}
