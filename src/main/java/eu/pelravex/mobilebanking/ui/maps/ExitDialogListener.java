/*
 * Dialog button handler that finishes the eGoogleMaps activity, whichever button was pressed.
 */
package eu.pelravex.mobilebanking.ui.maps;

import android.content.DialogInterface;

final class ExitDialogListener implements DialogInterface.OnClickListener
{
  final eGoogleMaps maps;

  ExitDialogListener(eGoogleMaps maps)
  {
    this.maps = maps;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    maps.finish();
  }
}
