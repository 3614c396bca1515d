/*
 * Handles a dismiss tap the same way as the cancel listener, sending a finish-window message with
 * the cancel-button close reason, but reports failures under a different error code.
 */
package eu.pelravex.mobilebanking.ui.authorization;

import android.view.View;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;

final class DismissClickListener implements View.OnClickListener
{
  final eSummaryDialogForm form;

  DismissClickListener(final eSummaryDialogForm summaryDialogForm)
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
    catch (Exception e)
    {
      ErrorReporter.showError(e, 5661);
    }
  }
}
