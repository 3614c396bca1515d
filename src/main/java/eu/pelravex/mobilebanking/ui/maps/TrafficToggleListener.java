/*
 * Flips the traffic layer on the map view and sets the button icon to match: dimmed to alpha 125
 * when off, fully opaque at 255 when on.
 */
package eu.pelravex.mobilebanking.ui.maps;

import android.view.View;

final class TrafficToggleListener implements View.OnClickListener
{
  final eGoogleMaps maps;

  TrafficToggleListener(eGoogleMaps maps)
  {
    this.maps = maps;
  }

  @Override
  public final void onClick(View view)
  {
    if (maps.mapView.isTraffic())
    {
      maps.mapView.setTraffic(false);
      // mutate keeps the alpha change on this button's drawable alone.
      maps.trafficButton.getDrawable().mutate().setAlpha(125);
    }
    else
    {
      maps.mapView.setTraffic(true);
      maps.trafficButton.getDrawable().mutate().setAlpha(255);
    }
  }
}
