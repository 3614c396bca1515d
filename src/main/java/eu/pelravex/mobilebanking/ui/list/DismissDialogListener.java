/*
 * Dialog button listener that only dismisses the dialog it was clicked in; the stored handler
 * takes no part in the click.
 */
package eu.pelravex.mobilebanking.ui.list;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {

  final ListActionHandler handler;

  DismissDialogListener(ListActionHandler handler) {
    this.handler = handler;
  }

  @Override
  public final void onClick(DialogInterface dialog, int whichButton) {
    dialog.dismiss();
  }
}
