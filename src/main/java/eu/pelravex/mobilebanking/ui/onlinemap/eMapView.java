/*
 * Extends MapView with location tracking, listener fan-out and a debounced refresh signal. Zoom
 * changes, touch releases and center updates all post message what=1 to MapRedrawHandler, and most
 * paths first remove any pending one, so a burst of gestures yields a single delayed message. The
 * my-location overlay is created in the constructor and enabled only when the session allows
 * location, and then only while the window has focus. notifyListeners tells registered
 * RefreshCallbacks to clear their call-outs, and dispatchOverlayItem forwards region changes to
 * the one MapRegionListener.
 */
package eu.pelravex.mobilebanking.ui.onlinemap;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class eMapView extends MapView
{
   /**
    * Holds RefreshCallback objects in registration order, with duplicates kept; notifyListeners
    * visits each of them.
    */
   List listeners = new ArrayList();
   /**
    * Coarse zoom step used by zoomIn and zoomOut; a larger value means farther out (see
    * setZoomLevel).
    */
   private int zoomLevel = 0;
   Handler handler = new MapRedrawHandler(this);
   GeoPointCallback mapListener;
   MyLocationOverlay myLocationOverlay;
   MapRegion trackingListener;
   MapEventMarker selectedLayer;
   private static int[] ZOOM_LEVELS = { 2000, 5000, 10000, 16000, 25000, 65000, 150000, 500000, 800000, 1200000, 2500000, 4500000, 8000000, 16000000, 999999999 };
   private MapRegionListener overlayListener;

   public eMapView(Context context, AttributeSet attrSet)
   {
      super(context, attrSet);
      this.myLocationOverlay = new MyLocationUpdateOverlay(this, context, this);
      // The overlay is added in the constructor, so it is drawn beneath overlays the activity adds
      // later to the same list.
      this.getOverlays().add(this.myLocationOverlay);
      if (eMobileBankingApp.getSession().isLocationAllowed())
      {
         this.myLocationOverlay.enableMyLocation();
         // runOnFirstFix runs the runnable once a location fix is available.
         this.myLocationOverlay.runOnFirstFix(new CenterOnMyLocationRunnable(this));
      }
   }

   public final void setZoomLevel(int zoomLevel)
   {
      this.zoomLevel = zoomLevel;
      if (this.zoomLevel < 0)
      {
         this.zoomLevel = 0;
      }

      int maxZoomLevel = this.getMaxZoomLevel();
      if (this.zoomLevel > maxZoomLevel)
      {
         this.zoomLevel = maxZoomLevel;
      }

      // The step is inverted onto the controller's scale. With a maximum of 21, each step is 1.5
      // levels, so step 0 gives 21, step 1 gives 19 (19.5 truncated) and step 8 gives 9; steps
      // above 14 come out negative and are floored at 0.
      double itemsPerZoomLevel = maxZoomLevel / 14d;
      int zoomPosition = (int) (maxZoomLevel - zoomLevel * itemsPerZoomLevel);
      this.getController().setZoom(zoomPosition >= 0 ? zoomPosition : 0);
      // Dropping the pending message before posting a new one means rapid zoom clicks produce one
      // message, 500 ms after the last click.
      this.handler.removeMessages(1);
      this.handler.sendEmptyMessageDelayed(1, 500);
   }

   public final void centerOn(GeoPoint geoPoint)
   {
      // The runnable runs when the pan animation finishes, not when animateTo returns.
      this.getController().animateTo(geoPoint, new RegionChangeRunnable(this, geoPoint));
   }

   public final void addListener(RefreshCallback drmc)
   {
      this.listeners.add(drmc);
   }

   public final void setMapListener(GeoPointCallback mapListener)
   {
      this.mapListener = mapListener;
   }

   public final void dispatchOverlayItem(MapRegion overlayItem)
   {
      // Without a registered listener, region changes are silently dropped.
      if (this.overlayListener != null)
      {
         this.overlayListener.onRegionChanged(overlayItem);
      }

   }

   public final void setOverlayListener(MapRegionListener overlayListener)
   {
      this.overlayListener = overlayListener;
   }

   public final void notifyListeners()
   {
      Iterator it = this.listeners.iterator();

      while (it.hasNext())
      {
         ((RefreshCallback) it.next()).clearCallout();
      }
   }

   public final void zoomOut()
   {
      // zoomOut and zoomIn step the field, which setZoomLevel clamps to 0..getMaxZoomLevel().
      this.setZoomLevel(this.zoomLevel + 1);
   }

   public final void setZoomLevelExact(int zoomLevel)
   {
      // The level goes to the controller unclamped and uninverted, and the zoomLevel field is left
      // unchanged, so a later zoomIn or zoomOut steps from the old field value.
      this.getController().setZoom(zoomLevel);
      this.handler.removeMessages(1);
      this.handler.sendEmptyMessageDelayed(1, 500);
   }

   public final void zoomIn()
   {
      this.setZoomLevel(this.zoomLevel - 1);
   }

   public final MapRegion getTrackingListener()
   {
      return this.trackingListener;
   }

   public final void clearSelectedLayer()
   {
      this.selectedLayer = null;
   }

   /**
    * Do aktualizacji miejsc wymagany jest czas sprawdzenia aktualnej pozycji mapy.
    * Nastêpuje ona po 1000ms.
    */
   public final void scheduleCenterUpdate()
   {
      // This path does not remove earlier what=1 messages, and it carries the current center in
      // obj, so it can be queued next to a message from a gesture.
      Message m = new Message();
      m.what = 1;
      m.obj = this.getMapCenter();
      this.handler.sendMessageDelayed(m, 1000);
   }

   public final MyLocationOverlay getMyLocationOverlay()
   {
      return this.myLocationOverlay;
   }

   @Override
   public boolean onTouchEvent(MotionEvent ev)
   {
      // Pending messages are cancelled while the finger is down or moving, and one is posted 1000
      // ms after it lifts, so a drag signals only once it has ended.
      if (ev.getAction() == MotionEvent.ACTION_UP)
      {

         this.handler.removeMessages(1);
         this.handler.sendEmptyMessageDelayed(1, 1000);
      }
      else
      {
         this.handler.removeMessages(1);
      }
      return super.onTouchEvent(ev);
   }

   @Override
   public void onWindowFocusChanged(boolean hasWindowFocus)
   {
   	super.onWindowFocusChanged(hasWindowFocus);
      // Location updates run only while the window has focus; when the session forbids location,
      // focus changes leave the overlay untouched.
      if (eMobileBankingApp.getSession().isLocationAllowed())
      {
          if (hasWindowFocus) {
              this.myLocationOverlay.enableMyLocation();
          } else {
              this.myLocationOverlay.disableMyLocation();
          }
      }
   }
}
