/*
 * Handles the exit dialog's OK button by dismissing the fragment first, then restarting the
 * application through AppRestarter with the application instance.
 */
package dialog;

import app.util.AppRestarter;

import android.content.DialogInterface;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

final class ExitConfirmListener
  implements DialogInterface.OnClickListener
{
  ExitConfirmListener(ExitDialogFragment f)
  {
    this.dialogFragment = f;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    this.dialogFragment.dismiss();
    AppRestarter.restart(eMobileBankingApp.getInstance());
  }

  final ExitDialogFragment dialogFragment;
}
