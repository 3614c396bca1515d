/*
 * Handles the OK tap: draws a random code between 10000000 and 99999999 and shows it in a yes/no
 * dialog answered by OtpDialogClickListener.
 */
package eu.pelravex.mobilebanking.ui.token.mockSummary;

import android.view.View;

import app.codec.CryptoUtils;

final class OtpClickListener implements View.OnClickListener
{
  OtpClickListener(eMockSummary eMockSummary)
  {
    this.summary = eMockSummary;
  }

  @Override
  public final void onClick(View v)
  {
    int code = 945712456;
    // If the draw throws, the preset value is shown instead.
    try
    {
      code = CryptoUtils.randomInt(10000000, 99999999);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    String codeString = Integer.toString(code);
    summary.getNavigator().showYesNo("Your one time password:", codeString, new OtpDialogClickListener(this));
  }

  final eMockSummary summary;
}
