/*
 * Fallback listener that DialogManager sets when no listener is given; every button just dismisses
 * the dialog.
 */
package dialog;

import android.content.DialogInterface;

final class DefaultDismissListener
  implements DialogInterface.OnClickListener
{
  DefaultDismissListener(DialogManager d)
  {
    this.dialogManager = d;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  final DialogManager dialogManager;
}
