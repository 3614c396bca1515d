/*
 * On any button of its dialog, opens the system location source settings screen through the
 * platform's settings action string, launched from the eGoogleMaps activity.
 */
package eu.pelravex.mobilebanking.ui.maps;

import android.content.DialogInterface;
import android.content.Intent;

final class LocationSettingsListener implements DialogInterface.OnClickListener
{
  final eGoogleMaps maps;

  LocationSettingsListener(eGoogleMaps maps)
  {
    this.maps = maps;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    maps.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
  }
}
