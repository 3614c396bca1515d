/*
 * Flips street view on the map view and sets the button icon to match: dimmed to alpha 125 when
 * off, fully opaque at 255 when on.
 */
package eu.pelravex.mobilebanking.ui.maps;

import android.view.View;

final class StreetViewToggleListener implements View.OnClickListener
{
  final eGoogleMaps maps;

  StreetViewToggleListener(eGoogleMaps maps)
  {
    this.maps = maps;
  }

  @Override
  public final void onClick(View view)
  {
    if (maps.mapView.isStreetView())
    {
      maps.mapView.setStreetView(false);
      // mutate keeps the alpha change on this button's drawable alone.
      maps.streetViewButton.getDrawable().mutate().setAlpha(125);
    }
    else
    {
      maps.mapView.setStreetView(true);
      maps.streetViewButton.getDrawable().mutate().setAlpha(255);
    }
  }
}
