/*
 * Handles the NO button of a question screen by submitting the answer "0" through the controller,
 * reporting any exception as error 6017.
 */
package eu.pelravex.mobilebanking.ui.authorization;

import android.view.View;

import eu.pelravex.base.system.exceptions.ErrorReporter;

final class NoClickListener
  implements View.OnClickListener
{
  final AuthorizationSummaryForm form;

  NoClickListener(AuthorizationSummaryForm form)
  {
    this.form = form;
  }

  @Override
  public final void onClick(View view)
  {
    try
    {
      this.form.getAuthorizationController().submitPin("0");
    } catch (Exception e) {
      ErrorReporter.showError(e, 6017);
    }
  }
}
