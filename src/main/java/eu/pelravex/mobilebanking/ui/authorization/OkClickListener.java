package eu.pelravex.mobilebanking.ui.authorization;

import android.view.View;

import eu.pelravex.base.system.exceptions.ErrorReporter;

final class OkClickListener
  implements View.OnClickListener
{
  final AuthorizationSummaryForm form;

  OkClickListener(AuthorizationSummaryForm paramAuthorizationSummaryForm)
  {
    this.form = paramAuthorizationSummaryForm;
  }

  @Override
  public final void onClick(View paramView)
  {
    // QUESTION answer: "1" is sent as yes.
    try
    {
      this.form.getAuthorizationController().submitPin("1");
    } catch (Exception localException) {
      ErrorReporter.showError(localException, 6016);
    }
  }
}
