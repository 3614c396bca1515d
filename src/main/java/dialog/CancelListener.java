/*
 * Listener for the exit dialog's No button, which only dismisses the fragment and leaves the app
 * running.
 */
package dialog;

import android.content.DialogInterface;

final class CancelListener
  implements DialogInterface.OnClickListener
{
  CancelListener(ExitDialogFragment f)
  {
    this.dialogFragment = f;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    this.dialogFragment.dismiss();
  }

  final ExitDialogFragment dialogFragment;
}
