/*
 * Closes the mock summary once the one-time password dialog is answered, whichever button was
 * pressed, since which is never read.
 */
package eu.pelravex.mobilebanking.ui.token.mockSummary;

import android.content.DialogInterface;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.ActivityCountGate;

final class OtpDialogClickListener implements DialogInterface.OnClickListener
{
  OtpDialogClickListener(OtpClickListener otpClickListener)
  {
    this.owner = otpClickListener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // The cast assumes the summary's banking form is a MockSummaryLauncher; a failed cast or a
    // failed send is caught and reported with code 5726.
    try
    {
      ((MockSummaryLauncher) owner.summary.getBankingForm()).sendMessage(new FinishWindowMessage(CloseReason.Not_Defined, new ActivityCountGate()));
    }
    catch (Exception e)
    {
      ErrorReporter.showError(e, 5726);
    }
  }

  final OtpClickListener owner;
}
