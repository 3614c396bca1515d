package eu.pelravex.mobilebanking.ui.transfer.internalforex;

import android.content.Intent;

import app.status2.AuthorizationStep;
import app.query.QueryContext;
import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.base.mobilebanking.ui.base.BaseFragment;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.system.exceptions.ErrorReporter;

final class InternalFxCloseAction extends AuthorizationStep {
  final String key;

  InternalFxCloseAction(String key) {
    this.key = key;
  }

  /**
   * Reports an OK close result to the calling screen, closes the authorization, then starts a new
   * launcher form for the same key. Always returns true, even when opening it fails.
   */
  @Override
  public final boolean handleRequest(QueryContext queryContext) {
    Intent intent = new Intent();
    intent.putExtra("eu.pelravex.CloseResult", "eu.pelravex.CloseResultOk");
    ActivityContext ac = getAuthorization().getActivityContext();
    // Only a BaseFragment context can carry the result; result code 1000 and the OK extra are what
    // onActivityResult in the transfer form checks to reset the amount.
    if ( ac instanceof BaseFragment )
      ((BaseFragment)ac).setResult(1000, intent);
    getAuthorization().closeWithReason(CloseReason.Not_Defined);
    try {
      (new InternalFxTransferLauncherForm(key)).open();
      return true;
    } catch(Exception exc) {
      // A failed open is shown to the user and not rethrown.
      ErrorReporter.showError(exc, 5399);
    }
    return true;
  }
}
