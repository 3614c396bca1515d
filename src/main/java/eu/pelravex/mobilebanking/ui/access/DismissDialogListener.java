package eu.pelravex.mobilebanking.ui.access;

import android.content.DialogInterface;

/**
 * A click listener for the password screen's result message; its onClick body is empty, so a click
 * adds no action of its own.
 */
final class DismissDialogListener implements DialogInterface.OnClickListener {
  final ChangePasswordActivity owner;

  DismissDialogListener(ChangePasswordActivity o) {
    this.owner = o;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
  }
}
