/*
 * Shows a list of PlaceDistance objects as markers on a MapView and tracks one focused and one
 * selected marker. The constructor calls populate, which asks size for the count and createItem
 * for each index. focusOnPoint stores the matching item and repopulates. createItem then
 * re-focuses and re-selects the new item that wraps the same PlaceDistance.
 */
package eu.pelravex.mobilebanking.ui.maps;

import android.graphics.Canvas;

import app.locations.PlaceDistance;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;

public final class MapObjectOverlay extends ItemizedOverlay {
   private eGoogleMaps maps;
   /**
    * Read by size and createItem, so it must be non-null before the constructor's populate call.
    * The focused object is matched by reference, not by equals.
    */
   private ArrayList objects;
   private MapObjectItem focusItem;
   private MapObjectItem selectedItem;

   public MapObjectOverlay(eGoogleMaps maps, ArrayList objects) {
      super(null);
      this.maps = maps;
      this.objects = objects;
      this.populate();
   }

   public final eGoogleMaps getMaps() {
      return this.maps;
   }

   public final boolean focusOnPoint(GeoPoint point) {
      int size = this.size();
      for(int i = 0; i < size; ++i) {
         MapObjectItem item = (MapObjectItem)this.getItem(i);
         // Takes the first item whose GeoPoint is equal. With no match, focus and selection are
         // left as they were and false is returned.
         if(item.getPoint().equals(point)) {
            this.focusItem = item;
            this.populate();
            this.setFocus(this.getItem(i));
            return true;
         }
      }

      return false;
   }

   public final MapObjectItem getFocusItem() {
      return this.focusItem;
   }

   public final MapObjectItem getSelectedItem() {
      return this.selectedItem;
   }

   protected final OverlayItem createItem(int index) {
      PlaceDistance object = (PlaceDistance)this.objects.get(index);
      MapObjectItem item = new MapObjectItem(object, this);
      if(this.focusItem != null && this.focusItem.getPlaceDistance() == object) {
         this.setFocus(item);
         // The new item is not in the overlay's list yet, so it is selected directly rather than
         // through onTap(index).
         this.selectItem(item);
      }

      return item;
   }

   @Override
   public final void draw(Canvas canvas, MapView mapView, boolean shadow) {
      // Passes false for shadow on both drawing passes, so marker shadows are never drawn.
      super.draw(canvas, mapView, false);
   }

   /**
    * Selecting the item that is already selected leaves the selection unchanged; any other item
    * takes the selection and the previous one is cleared.
    */
   private void selectItem(MapObjectItem item) {
      if(item != null && this.selectedItem != item) {
         item.setSelected(true);
         if(this.selectedItem != null) {
            this.selectedItem.setSelected(false);
         }

         this.selectedItem = item;
      }
   }

   @Override
   protected final boolean onTap(int index) {
      // Marks the tapped item selected before the default tap handling runs.
      this.selectItem((MapObjectItem)this.getItem(index));
      return super.onTap(index);
   }

   public final int size() {
      return this.objects.size();
   }
}
