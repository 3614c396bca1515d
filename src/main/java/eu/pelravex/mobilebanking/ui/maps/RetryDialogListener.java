/*
 * Any button on its dialog calls retry on the eGoogleMaps activity, regardless of which button was
 * pressed.
 */
package eu.pelravex.mobilebanking.ui.maps;

import android.content.DialogInterface;

final class RetryDialogListener implements DialogInterface.OnClickListener
{
  final eGoogleMaps maps;

  RetryDialogListener(eGoogleMaps maps)
  {
    this.maps = maps;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which)
  {
    maps.retry();
  }
}
