package eu.pelravex.mobilebanking.ui.authorization;

import android.os.Handler;
import android.os.Message;

import eu.pelravex.base.system.exceptions.ErrorReporter;

/**
 * Runs the delayed auth value submission; synchronized so messages are handled one at a time.
 */
final class TimerHandler extends Handler
{
  final AuthorizationSummaryForm form;

  TimerHandler(AuthorizationSummaryForm paramAuthorizationSummaryForm)
  {
    this.form = paramAuthorizationSummaryForm;
  }

  @Override
  public final synchronized void handleMessage(Message paramMessage)
  {
    try
    {
      ((AuthorizationController)this.form.getBankingForm()).submitAuthorization();
    } catch (Exception localException) {
      ErrorReporter.showError(localException, 5454);
    }
  }
}
