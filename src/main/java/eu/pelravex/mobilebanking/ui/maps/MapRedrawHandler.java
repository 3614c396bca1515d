/*
 * Ignores the message content: every message redraws the eGoogleMaps map and then shows that
 * activity's dialog 101.
 */
package eu.pelravex.mobilebanking.ui.maps;

import android.os.Handler;
import android.os.Message;

final class MapRedrawHandler extends Handler
{
  final eGoogleMaps maps;

  MapRedrawHandler(eGoogleMaps maps)
  {
    this.maps = maps;
  }

  @Override
  public final void handleMessage(Message msg)
  {
    maps.redrawMap();
    maps.showDialog(101);
  }
}
