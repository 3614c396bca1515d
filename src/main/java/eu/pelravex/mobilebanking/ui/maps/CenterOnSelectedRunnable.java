/*
 * Animates the eGoogleMaps map view to the point of the overlay's selected item, and does nothing
 * when no item is selected.
 */
package eu.pelravex.mobilebanking.ui.maps;

final class CenterOnSelectedRunnable implements Runnable
{
  final eGoogleMaps maps;

  CenterOnSelectedRunnable(eGoogleMaps maps)
  {
    this.maps = maps;
  }

  @Override
  public final void run()
  {
    MapObjectItem item = maps.objectsOverlay.getSelectedItem();

    if (item != null)
    {
      maps.mapView.getController().animateTo(item.getPoint());
    }
  }
}
