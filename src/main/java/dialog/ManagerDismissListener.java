/*
 * Listener set by DialogManager.showMessage(String, String); pressing its button just dismisses
 * the dialog.
 */
package dialog;

import android.content.DialogInterface;

final class ManagerDismissListener
  implements DialogInterface.OnClickListener
{
  ManagerDismissListener(DialogManager d)
  {
    this.dialogManager = d;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  final DialogManager dialogManager;
}
