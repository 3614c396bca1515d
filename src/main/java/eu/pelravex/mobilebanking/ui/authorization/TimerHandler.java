/*
 * Runs the form's status check when a delayed message arrives, whatever the message code. Any
 * exception is reported as error 5454, and the form's scheduleTimer decides when checks happen.
 */
package eu.pelravex.mobilebanking.ui.authorization;

import android.os.Handler;
import android.os.Message;

import eu.pelravex.base.system.exceptions.ErrorReporter;

final class TimerHandler extends Handler
{
  final AuthorizationSummaryForm form;

  TimerHandler(AuthorizationSummaryForm form)
  {
    this.form = form;
  }

  @Override
  public final synchronized void handleMessage(Message msg)
  {
    try
    {
      ((AuthorizationController)this.form.getBankingForm()).submitAuthorization();
    } catch (Exception e) {
      ErrorReporter.showError(e, 5454);
    }
  }
}
