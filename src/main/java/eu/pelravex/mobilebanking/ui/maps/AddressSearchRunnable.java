package eu.pelravex.mobilebanking.ui.maps;

/**
 * Looks the typed address up off the UI thread.
 */
final class AddressSearchRunnable implements Runnable
{
  final eGoogleMaps maps;
  final String address;

  AddressSearchRunnable(eGoogleMaps maps, String address)
  {
    this.maps = maps;
    this.address = address;
  }

  @Override
  public final void run()
  {
    // This runs on its own thread, because searchNearAddress blocks on the Geocoder and posts its
    // results back itself.
    maps.searchNearAddress(address);
  }
}
