/*
 * Builds the rows of a details screen for one place and its distance, appending dividers and
 * two-line rows to the list that populate receives. Sections come in a fixed order: an optional
 * route section, base information, opening hours when any day has an entry, and an optional
 * free-text description. Each row carries the same PlaceDistance as its data. createIntent opens
 * eGoogleMapsObjectDetailsList to show the rows.
 */
package eu.pelravex.mobilebanking.ui.maps;

import android.content.Context;
import android.content.Intent;

import app.locations.OpeningHours;
import app.locations.PlaceDistance;
import app.locations.PlaceInfo;
import app.locations.WeeklySchedule;
import app.resources.AttrIds;
import app.resources.StringIds;
import app.util.ResourceHelper;
import app.util.StringUtils;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;

import gridmodel.DividerItem;
import gridmodel.DoubleLineItem;
import gridmodel.IconTextItem;

import menu.WindowDescription;

import java.text.DateFormatSymbols;
import java.util.List;

public final class MapObjectDetailsItems extends BaseMobileBankingList {
   /**
    * Held as given; when it is null, populate adds no rows at all.
    */
   protected PlaceDistance mapObject;

   public MapObjectDetailsItems(PlaceDistance mapObject) {
      this.mapObject = mapObject;
   }

   @Override
   public final Intent createIntent(Context context) {
      Intent intent = new Intent(context, eGoogleMapsObjectDetailsList.class);
      return intent;
   }

   @Override
   protected final void populate(List items) {
      if(this.mapObject != null) {
         Context context = this.getActivityContext().getContext();
         PlaceInfo place = this.mapObject.getPlace();
         // The route divider and its go-to-map item are added only when the configuration's
         // security visible flag is set; otherwise the list starts with the base information
         // divider.
         if(eMobileBankingApp.getConfiguration().getSecurityConfig().visible) {
            DividerItem routeDivider = new DividerItem(context, null);
            routeDivider.setText(ResourceHelper.getString(StringIds.IDS_LocalizationDetailsShowRoute));
            items.add(routeDivider);
            IconTextItem goToMapItem = new IconTextItem(context, 212);
            goToMapItem.setTitle(ResourceHelper.getString(StringIds.IDS_LocalizationDetailsGoToMap));
            goToMapItem.setIcon(ResourceHelper.getThemeResourceId(this.getContext(), AttrIds.ic_go_to_maps));
            goToMapItem.setDescription(ResourceHelper.getString(StringIds.IDS_LocalizationDetailsCalcRoute));
            items.add(goToMapItem);
         }

         DividerItem baseInfoDivider = new DividerItem(context, null);
         baseInfoDivider.setText(ResourceHelper.getString(StringIds.IDS_MAPS_OBJECT_DETAILS_BASE_INFO_LABEL));
         items.add(baseInfoDivider);
         // The name row is added even when the name is empty, unlike the address, info and logo
         // rows below, which are skipped when their text is empty.
         DoubleLineItem item = new DoubleLineItem(context, this.mapObject);
         item.setFirstLine(ResourceHelper.getString(StringIds.IDS_MAPS_OBJECT_DETAILS_NAME_LABEL));
         item.setSecondLine(place.getName());
         items.add(item);
         String address = place.getAddress();
         if(!StringUtils.isNullOrEmpty(address)) {
            item = new DoubleLineItem(context, this.mapObject);
            item.setFirstLine(ResourceHelper.getString(StringIds.IDS_MAPS_OBJECT_DETAILS_ADDRESS));
            item.setSecondLine(address);
            items.add(item);
         }

         DoubleLineItem distanceItem = new DoubleLineItem(context, this.mapObject);
         distanceItem.setFirstLine(ResourceHelper.getString(StringIds.IDS_MAPS__OBJECT_DETAILS_DISTANCE_LABEL));
         // The distance goes through formatDouble with the argument 3 and is then the single
         // argument of the localized distance format, as MapObjectsListItems also does.
         String[] distanceArgs = new String[]{StringUtils.formatDouble(this.mapObject.getDistance(), 3)};
         String distanceText = ResourceHelper.getFormattedString(StringIds.IDS_MAPS_OBJECT_DETAILS_DISTANCE_FORMAT, distanceArgs);
         distanceItem.setSecondLine(distanceText);
         items.add(distanceItem);
         // The subtype and distanceItem variables are reused for the next rows; each reassignment
         // creates a new row object, so rows already added keep their text.
         String subtype = place.getInfo();
         if(StringUtils.isNotEmpty(subtype)) {
            distanceItem = new DoubleLineItem(context, this.mapObject);
            distanceItem.setFirstLine(ResourceHelper.getString(StringIds.IDS_STR_LocalizationDetailsSubtype));
            distanceItem.setSecondLine(subtype);
            items.add(distanceItem);
         }

         subtype = place.getLogo();
         if(StringUtils.isNotEmpty(subtype)) {
            distanceItem = new DoubleLineItem(context, this.mapObject);
            distanceItem.setFirstLine(ResourceHelper.getString(StringIds.IDS_STR_LocalizationDetailsPhoneNumber));
            distanceItem.setSecondLine(subtype);
            items.add(distanceItem);
         }

         WeeklySchedule schedule;
         OpeningHours anyHours;
         // Probes days 1 to 7 in order and stops at the first non-null entry. anyHours only
         // decides whether the divider and seven day rows appear at all. For example, a schedule
         // with hours only on day 6 tries days 1 to 5 and finds day 6. The schedule itself must
         // not be null, since it is dereferenced here.
         if((anyHours = (schedule = place.getHours()).getHoursForDay(1)) == null) {
            anyHours = schedule.getHoursForDay(2);
            if(anyHours == null) {
               anyHours = schedule.getHoursForDay(3);
               if(anyHours == null) {
                  anyHours = schedule.getHoursForDay(4);
                  if(anyHours == null) {
                     anyHours = schedule.getHoursForDay(5);
                     if(anyHours == null) {
                        anyHours = schedule.getHoursForDay(6);
                        if(anyHours == null) {
                           anyHours = schedule.getHoursForDay(7);
                        }
                     }
                  }
               }
            }
         }

         if(anyHours != null) {
            DividerItem hoursDivider = new DividerItem(context, null);
            hoursDivider.setText(ResourceHelper.getString(StringIds.IDS_MAPS_OBJECT_DETAILS_OPENING_HOURS));
            items.add(hoursDivider);

            for(int day = 1; day <= 7; ++day) {
               // when the week starts on Monday, days run 2..7 and Sunday (1) comes last
               OpeningHours hours = null;
               if(eMobileBankingApp.getConfiguration().getSecurityConfig().enabled) {
                  // With the enabled flag the index shifts by one and wraps: day 1 reads 2, day 6
                  // reads 7, and day 7 reads 1. The name below uses the same shift, so the name
                  // and hours stay on one index.
                  int shiftedDay = day + 1 > 7 ? 1 : day + 1;
                  hours = schedule.getHoursForDay(shiftedDay);
               } else {
                  hours = schedule.getHoursForDay(day);
               }

               DoubleLineItem dayItem = new DoubleLineItem(context, this.mapObject, 0);
               // getWeekdays returns default-locale names indexed 1 (Calendar.SUNDAY) to 7, with
               // index 0 empty. Every index used here therefore falls in range.
               String[] weekdays = (new DateFormatSymbols()).getWeekdays();
               String dayName;
               if(eMobileBankingApp.getConfiguration().getSecurityConfig().enabled) {
                  dayName = weekdays[day + 1 > 7 ? 1 : day + 1];
               } else {
                  dayName = weekdays[day];
               }

               dayItem.setFirstLine(dayName);
               boolean hasHours = false;
               if(hours != null) {
                  hasHours = true;
               }

               boolean isOpen = false;
               // A missing entry and an entry of 00:00 to 00:00 both show the closed text. Any
               // non-zero field, such as 00:00 to 00:30, shows toDisplayString instead.
               if(hasHours && (hours.getStartHour() != 0 || hours.getStartMinute() != 0 || hours.getEndHour() != 0 || hours.getEndMinute() != 0)) {
                  isOpen = true;
               }

               if(hasHours && isOpen) {
                  dayItem.setSecondLine(hours.toDisplayString());
               } else {
                  dayItem.setSecondLine(ResourceHelper.getString(StringIds.IDS_MAPS_OBJECT_DETAILS_CLOSE));
               }

               items.add(dayItem);
            }
         }

         if(StringUtils.isNotEmpty(place.getDescription())) {
            DividerItem extraInfoDivider = new DividerItem(context, null);
            extraInfoDivider.setText(ResourceHelper.getString(StringIds.IDS_MAP_EXTRA_INFO));
            items.add(extraInfoDivider);
            distanceItem = new DoubleLineItem(context, this.mapObject);
            // The regex matches a literal backslash followed by n and turns each such pair into a
            // real line break.
            String description = place.getDescription().replaceAll("\\\\n", "\n");
            // No label is set for this row; the description fills the second line.
            distanceItem.setFirstLine(null);
            distanceItem.setSecondLine(description);
            items.add(distanceItem);
         }

      }
   }

   @Override
   public final WindowDescription createDataSource() {
      return new WindowDescription(3334);
   }

   public final PlaceDistance getMapObject() {
      return this.mapObject;
   }
}
