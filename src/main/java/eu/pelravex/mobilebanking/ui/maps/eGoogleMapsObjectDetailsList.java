/*
 * Shows the details of one place as a list, taking the place from a MapObjectDetailsItems
 * controller. onStateChanged titles the window by place type and fades the rows in. onItemClick
 * turns a tap on the route row into a directions link opened through ACTION_VIEW, running from the
 * current location to the place. Its window id, 3334, is the one that CloudButtonClickListener and
 * eGoogleMapsObjectsList open with a chosen place.
 */
package eu.pelravex.mobilebanking.ui.maps;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;

import app.config4.ViewOptions;
import geo.LocationPoint;
import app.locations.PlaceInfo;
import app.locations.PlaceType;
import app.resources.AnimationIds;
import app.resources.StringIds;
import app.util.ResourceHelper;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingList;

public class eGoogleMapsObjectDetailsList extends eMobileBankingList
{
  @Override
protected final String getEmptyText()
  {
    return ResourceHelper.getContextString(this, StringIds.IDS_TRANSACTION_DETAILS_EMPTY_FORM);
  }

  @Override
protected final void onStateChanged(BuildReason reason)
  {
    super.onStateChanged(reason);

    // The list controller must be a MapObjectDetailsItems, or this cast throws.
    MapObjectDetailsItems controller = (MapObjectDetailsItems) getListController();
    PlaceInfo placeInfo = controller.getMapObject().getPlace();
    PlaceType type = placeInfo.getType();

    // Stays empty when the type matches none of the four cases, which leaves the title blank.
    String title = "";

    switch (type)
    {
      case eBank :
        title = ResourceHelper.getContextString(this, StringIds.IDS_MAPS_BRANCH_DETAILS_TITLE);
        break;
      case eCashPoint :
        title = ResourceHelper.getContextString(this, StringIds.IDS_MAPS_CASH_MACHINE_DETAILS_TITLE);
        break;
      case eBrokerageHouse :
        title = ResourceHelper.getContextString(this, StringIds.IDS_STR_BROKERAGE_HOUSE);
        break;
      case ePromotionPoint :
        title = ResourceHelper.getContextString(this, StringIds.IDS_LocalizationDetailsDiscountPoint);
        break;
    }

    setTitle(title);

    LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(this, AnimationIds.layout_fade_in);
    getListView().setLayoutAnimation(animation);
  }

  @Override
  public final int getWindowId()
  {
    return 3334;  
  }

  @Override
  protected final boolean hasSearchButton()
  {
    return false;
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id)
  {
    if (position == 1)
    {
      ViewOptions mapSettings = eMobileBankingApp.getConfiguration().getSecurityConfig();

      boolean isGoogleMapsVisible = mapSettings.visible;

      if (isGoogleMapsVisible)
      {
        // Items in this adapter are Integer codes; a null code ends the handler.
        Integer clickedField = (Integer) parent.getItemAtPosition(position);

        if (clickedField == null) return;

        // 212 marks the route entry
        if (212 == clickedField.intValue())
        {
          MapObjectDetailsItems controller = (MapObjectDetailsItems) getListController();
          PlaceInfo destinationPoint = controller.getMapObject().getPlace();

          double destLatitude = destinationPoint.getLatitude();
          double destLongitude = destinationPoint.getLongitude();
          
          // Read through eGoogleMaps; MyLocationRunnable is the code that stores a fix into that
          // class's currentLocation field.
          LocationPoint currentLocation = eGoogleMaps.getCurrentLocation();          

          String sourceLatitude = String.valueOf(currentLocation.getLatitude());
          String sourceLongitude = String.valueOf(currentLocation.getLongitude());

          // The current location is given as saddr and the place as daddr, so the route runs from
          // the user to the place. Doubles are written with String concatenation, which always
          // uses a dot as the decimal separator.
          Uri uri = Uri.parse("http://maps.google.com/maps?" + "f=d&saddr=" + sourceLatitude + "," + sourceLongitude + "&daddr=" + destLatitude + "," + destLongitude
              + "&dirflg=m");

          // With the user at 52.1, 21.0 and the place at 52.2, 21.1, the link ends in
          // saddr=52.1,21.0&daddr=52.2,21.1&dirflg=m. ACTION_VIEW hands it to whichever app
          // handles such links.
          Intent driveIntent = new Intent(android.content.Intent.ACTION_VIEW, uri);
          startActivity(driveIntent);
        }
      }
    }
  }
}
