/*
 * Handles OK on the self-token screen. It checks that the entered code's length is within the
 * input's min..max. If it is, the code's characters go to the controller's submitEncryptedPin, and
 * if not, an incorrect-length dialog is shown instead.
 */
package eu.pelravex.mobilebanking.ui.authorization;

import android.view.View;

import app.authorization.InputField;
import app.config.pin.PinConfig;
import app.resources.StringIds;
import app.util.ResourceHelper;

import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

final class SelfTokenConfirmClickListener
  implements View.OnClickListener
{
  final AuthorizationSummaryForm form;

  SelfTokenConfirmClickListener(AuthorizationSummaryForm form)
  {
    this.form = form;
  }

  @Override
  public final void onClick(View view)
  {
    try {
      eMobileBankingApp.getConfiguration();
      // a dialog is only created when the entered code length is out of the allowed range
      int i = this.form.codeInput.getValue().length();
      InputField input = this.form.authorization.getAuthInput();
      // The nested conditional gives the same result as the form's getMessageDialog. For example,
      // with min 4 and max 8, a length of 9 fails the inner test and gets the dialog.
      MessageDialog dialog = i >= input.getMinLength() ? i <= input.getMaxLength() ? null : new MessageDialog(ResourceHelper.getString(StringIds.IDS_SUMMARY_INCORRECT_CODE_LENGTH), this.form.codeInput) : new MessageDialog(ResourceHelper.getString(StringIds.IDS_SUMMARY_INCORRECT_CODE_LENGTH), this.form.codeInput);

      if (dialog == null) {
        eMobileBankingApp.getModules().get(PinConfig.configName);
        PinConfig.isPinEnabled();
        ((AuthorizationController)this.form.getBankingForm()).submitEncryptedPin(this.form.codeInput.getChars());
      }
      else {
        dialog.show(this.form);
      }
    } catch (Exception e) {
      // Any exception thrown along the way, including one from the submit itself, is reported as
      // error 5462.
      ErrorReporter.showError(e, 5462);
    }
  }
}
