package eu.pelravex.mobilebanking.ui.access;

import android.content.DialogInterface;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

/**
 * Handles the yes/no answer to the activation-cancel question raised by
 * ChangePasswordActivity.handleBack. Only the first, positive button acts, by calling
 * reportLaunch; other buttons do nothing.
 */
final class LogoutDialogListener implements DialogInterface.OnClickListener {
  final ChangePasswordActivity owner;

  LogoutDialogListener(ChangePasswordActivity o) {
    this.owner = o;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    if (which == DialogInterface.BUTTON1) { //Tak
      eMobileBankingApp.getInstance().reportLaunch();
    }
  }
}
