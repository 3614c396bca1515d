/*
 * Handles the cancel button of the outside-authorization screen. It sends a finish message with
 * the Cancel_Button_Clicked reason through the form's controller and reports any exception as
 * error 5661.
 */
package eu.pelravex.mobilebanking.ui.authorization;

import android.view.View;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;

final class OutsideAuthCancelClickListener
  implements View.OnClickListener
{
  final AuthorizationSummaryForm form;

  OutsideAuthCancelClickListener(AuthorizationSummaryForm form)
  {
    this.form = form;
  }

  @Override
  public final void onClick(View view)
  {
    try
    {
      ((AuthorizationController)this.form.getBankingForm()).sendMessage(new FinishWindowMessage(CloseReason.Cancel_Button_Clicked));
    } catch (Exception e) {
      ErrorReporter.showError(e, 5661);
    }
  }
}
