/*
 * Flips satellite mode on the map view and sets the button icon to match: alpha 125 of 255 when
 * satellite is off, fully opaque at 255 when it is on.
 */
package eu.pelravex.mobilebanking.ui.maps;

import android.view.View;

final class SatelliteToggleListener implements View.OnClickListener
{
  final eGoogleMaps maps;

  SatelliteToggleListener(eGoogleMaps maps)
  {
    this.maps = maps;
  }

  @Override
  public final void onClick(View view)
  {
    if (maps.mapView.isSatellite())
    {
      maps.mapView.setSatellite(false);
      // mutate gives this drawable its own state, so the alpha change does not spread to other
      // drawables loaded from the same resource.
      maps.satelliteButton.getDrawable().mutate().setAlpha(125);
    }
    else
    {
      maps.mapView.setSatellite(true);
      maps.satelliteButton.getDrawable().mutate().setAlpha(255);
    }
  }
}
