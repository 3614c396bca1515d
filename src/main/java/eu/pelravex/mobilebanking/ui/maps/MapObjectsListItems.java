/*
 * Fills a list with one row per PlaceDistance held by the eGoogleMaps screen, each showing a type
 * icon, the place name, its address and a labelled distance. showObjectOnMap hands a place's
 * GeoPoint to the map overlay's focusOnPoint. When the map has no overlay, that call does nothing.
 */
package eu.pelravex.mobilebanking.ui.maps;

import android.content.Context;
import android.content.Intent;

import app.locations.PlaceDistance;
import app.locations.PlaceType;
import app.resources.AttrIds;
import app.resources.StringIds;
import app.util.ResourceHelper;
import app.util.StringUtils;

import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;

import gridmodel.IconTextListItem;

import menu.WindowDescription;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MapObjectsListItems extends BaseMobileBankingList {
   private eGoogleMaps maps;

   public MapObjectsListItems(eGoogleMaps maps) {
      this.maps = maps;
   }

   @Override
   public final Intent createIntent(Context context) {
      Intent intent = new Intent(context, eGoogleMapsObjectsList.class);
      return intent;
   }

   public final void showObjectOnMap(PlaceDistance object) {
      MapObjectOverlay overlay;
      // focusOnPoint's result is ignored, so a point matching no marker changes nothing.
      if((overlay = this.maps.getOverlay()) != null) {
         overlay.focusOnPoint(object.getPlace().toGeoPoint());
      }

   }

   @Override
   protected final void populate(List items) {
      ArrayList objects = this.maps.getObjects();
      // A null list yields no rows. The list is fetched from the map on each populate, so rows
      // follow its current objects.
      if(objects != null) {
         Context context = this.getActivityContext().getContext();
         Iterator iterator = objects.iterator();

         while(iterator.hasNext()) {
            PlaceDistance object = (PlaceDistance)iterator.next();
            IconTextListItem item = new IconTextListItem(context, object);
            PlaceType type = object.getPlace().getType();
            // Only the four listed place types get an icon; any other type leaves the row's icon
            // unset.
            switch(type) {
            case eBank:
               item.setIcon(ResourceHelper.getThemeResourceId(this.getContext(), AttrIds.ic_maps_object_list_branches));
               break;
            case eCashPoint:
               item.setIcon(ResourceHelper.getThemeResourceId(this.getContext(), AttrIds.ic_maps_object_list_cache_machine));
               break;
            case eBrokerageHouse:
               item.setIcon(ResourceHelper.getThemeResourceId(this.getContext(), AttrIds.ic_maps_object_list_brokerage_house));
               break;
            case ePromotionPoint:
               item.setIcon(ResourceHelper.getThemeResourceId(this.getContext(), AttrIds.ic_maps_object_list_pr));
            }

            item.setText(object.getPlace().getName());
            item.setFirstDesc(object.getPlace().getAddress());
            StringBuffer buffer = new StringBuffer();
            // Produces the distance label, a colon and space, then the formatted distance, which
            // goes through formatDouble with argument 3 before entering the localized distance
            // format.
            String distanceText = buffer.append(ResourceHelper.getString(StringIds.IDS_MAPS__OBJECT_DETAILS_DISTANCE_LABEL)).append(": ").append(ResourceHelper.getFormattedString(StringIds.IDS_MAPS_OBJECT_DETAILS_DISTANCE_FORMAT, new String[]{StringUtils.formatDouble(object.getDistance(), 3)})).toString();
            item.setSecondDesc(distanceText);
            items.add(item);
         }
      }

   }

   @Override
   public final WindowDescription createDataSource() {
      return new WindowDescription(30);
   }
}
