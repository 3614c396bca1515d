/*
 * Handles a multi-choice dialog of map layers: item 0 sets satellite view and item 1 sets traffic
 * to the checked state, and any other index is ignored.
 */
package eu.pelravex.mobilebanking.ui.maps;

import android.content.DialogInterface;

final class LayerToggleListener implements DialogInterface.OnMultiChoiceClickListener
{
  final eGoogleMaps maps;

  LayerToggleListener(eGoogleMaps maps)
  {
    this.maps = maps;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which, boolean isChecked)
  {
    switch (which)
    {
      case 0:
        maps.mapView.setSatellite(isChecked);
        break;
      case 1:
        maps.mapView.setTraffic(isChecked);
        break;
    }
  }
}
