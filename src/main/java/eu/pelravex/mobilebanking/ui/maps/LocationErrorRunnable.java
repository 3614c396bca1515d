package eu.pelravex.mobilebanking.ui.maps;

/**
 * Replaces the progress with the error dialog, which is built again so that it shows the latest
 * message.
 */
final class LocationErrorRunnable implements Runnable
{
  final eGoogleMaps maps;

  LocationErrorRunnable(eGoogleMaps maps)
  {
    this.maps = maps;
  }

  @Override
  public final void run()
  {
    // 100 is the progress dialog. Removing 102 before showing it makes onCreateDialog build it
    // again with the current errorMessage.
    maps.removeDialog(100);
    maps.removeDialog(102);
    maps.showDialog(102);
  }
}
