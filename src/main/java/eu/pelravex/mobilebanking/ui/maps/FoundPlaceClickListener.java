package eu.pelravex.mobilebanking.ui.maps;

import android.content.DialogInterface;

import app.locations.PlaceDistance;

/**
 * Choosing a place in the list of found places selects it on the map and centres the map on it.
 */
final class FoundPlaceClickListener implements DialogInterface.OnClickListener
{
  final eGoogleMaps maps;

  FoundPlaceClickListener(eGoogleMaps maps)
  {
    this.maps = maps;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // which indexes the names built from objects in the same order, so it maps back to the chosen
    // place.
    PlaceDistance object = (PlaceDistance) maps.getObjects().get(which);
    // The map animates only when the overlay reports that it focused the point.
    if (maps.getOverlay().focusOnPoint(object.getPlace().toGeoPoint()))
    {
      maps.mapView.getController().animateTo(object.getPlace().toGeoPoint());
    }
    dialog.dismiss();
  }
}
