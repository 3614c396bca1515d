/*
 * Copies the my-location overlay's fix into the static eGoogleMaps.currentLocation and then tells
 * the map that the location arrived. Any failure shows the unknown-error message instead.
 */
package eu.pelravex.mobilebanking.ui.maps;

import com.google.android.maps.GeoPoint;

import geo.LocationPoint;
import app.resources.StringIds;
import app.util.ResourceHelper;

final class MyLocationRunnable implements Runnable
{
  final eGoogleMaps maps;

  MyLocationRunnable(eGoogleMaps maps)
  {
    this.maps = maps;
  }

  @Override
  public final void run()
  {
    try
    {
      // A null fix makes the next line throw, and the catch below handles it.
      GeoPoint p = maps.myLocationOverlay.getMyLocation();
      // E6 values are degrees times a million, so 52229676 becomes 52.229676.
      double latitude = p.getLatitudeE6() / 1E6;
      double longitude = p.getLongitudeE6() / 1E6;

      eGoogleMaps.currentLocation = new LocationPoint(latitude, longitude);

      maps.onLocationReceived();
    }
    catch (Exception e)
    {
      String msg = ResourceHelper.getString(StringIds.IDS_MAPS_UNKNOWN_ERROR);
      maps.showLocationError(msg);
    }
  }
}
