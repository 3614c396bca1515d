/*
 * Click handler for the button inside a CloudView. It opens window 3334, the id
 * eGoogleMapsObjectDetailsList returns from getWindowId, and passes the place under the "PARAMETR"
 * key.
 */
package eu.pelravex.mobilebanking.ui.maps;

import android.view.View;

import app.locations.PlaceDistance;
import eu.pelravex.base.system.eWindowManager;

final class CloudButtonClickListener implements View.OnClickListener
{
  final CloudView cloudView;
  final PlaceDistance item;

  CloudButtonClickListener(CloudView cloudView, PlaceDistance item)
  {
    this.cloudView = cloudView;
    this.item = item;
  }

  @Override
  public final void onClick(View view)
  {
    try
    {
      eWindowManager.WindowLauncherBuilder builder = eWindowManager.newBuilder(3334);
      builder.withObject("PARAMETR", item);
      builder.start();
    }
    catch (Exception e)
    {
      // A failed launch is only printed, so the click has no visible effect.
      e.printStackTrace();
    }
  }
}
