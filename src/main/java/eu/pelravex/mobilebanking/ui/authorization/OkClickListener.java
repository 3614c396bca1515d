/*
 * Handles the YES button of a question screen by submitting the answer "1" through the controller,
 * reporting any exception as error 6016.
 */
package eu.pelravex.mobilebanking.ui.authorization;

import android.view.View;

import eu.pelravex.base.system.exceptions.ErrorReporter;

final class OkClickListener
  implements View.OnClickListener
{
  final AuthorizationSummaryForm form;

  OkClickListener(AuthorizationSummaryForm form)
  {
    this.form = form;
  }

  @Override
  public final void onClick(View view)
  {
    try
    {
      this.form.getAuthorizationController().submitPin("1");
    } catch (Exception e) {
      ErrorReporter.showError(e, 6016);
    }
  }
}
