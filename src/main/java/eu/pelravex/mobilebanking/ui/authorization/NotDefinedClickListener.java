/*
 * Closes the authorization window with the not-defined close reason, passing a new activity count
 * gate with the finish-window message sent to the form's controller; any exception is shown
 * through the error reporter under its own code.
 */
package eu.pelravex.mobilebanking.ui.authorization;

import android.view.View;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.ActivityCountGate;

final class NotDefinedClickListener implements View.OnClickListener
{
  final eSummaryDialogForm form;

  NotDefinedClickListener(final eSummaryDialogForm summaryDialogForm)
  {
    this.form = summaryDialogForm;
  }

  @Override
  public final void onClick(final View view)
  {
    try
    {
      ((AuthorizationController) this.form.getController()).sendMessage(new FinishWindowMessage(CloseReason.Not_Defined,
          new ActivityCountGate()));
    }
    catch (Exception e)
    {
      ErrorReporter.showError(e, 5660);
    }
  }
}
