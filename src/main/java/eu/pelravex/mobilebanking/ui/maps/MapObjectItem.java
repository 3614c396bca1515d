package eu.pelravex.mobilebanking.ui.maps;

import android.graphics.drawable.Drawable;
import android.view.Gravity;

import app.locations.PlaceDistance;
import app.resources.AttrIds;
import app.util.ResourceHelper;

import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;

/**
 * One place on the map. Its pin follows the place type; a selected item shows the selected pin and
 * the place's cloud above it.
 */
public final class MapObjectItem extends OverlayItem
{
  private PlaceDistance placeDistance;
  private MapObjectOverlay overlay;
  private CloudView cloudView;
  private boolean selected = false;

  public MapObjectItem(PlaceDistance placeDistance, MapObjectOverlay overlay)
  {
    super(placeDistance.getPlace().toGeoPoint(), placeDistance.getPlace().getName(), placeDistance.getPlace().getAddress());
    this.placeDistance = placeDistance;
    this.overlay = overlay;
    // Items start unselected, with the normal pin.
    mMarker = loadMarker(false);
  }

  /**
   * Each place type has a pin and a selected pin; a place of no known type gets the aggregate pin
   * in both states.
   */
  private Drawable loadMarker(boolean selected)
  {
    int attrId;
    switch (placeDistance.getPlace().getType())
    {
      case eBank:
        attrId = selected ? AttrIds.ic_maps_branche_selected : AttrIds.ic_maps_branche;
        break;
      case eCashPoint:
        attrId = selected ? AttrIds.ic_maps_cashe_machine_selected : AttrIds.ic_maps_cashe_machine;
        break;
      case eBrokerageHouse:
        attrId = selected ? AttrIds.ic_maps_brokerage_house_selected : AttrIds.ic_maps_brokerage_house;
        break;
      case ePromotionPoint:
        attrId = selected ? AttrIds.ic_maps_pr_selected : AttrIds.ic_maps_pr;
        break;
      default:
        // A place of unknown type gets the same pin whether or not it is selected.
        attrId = AttrIds.ic_maps_mapaggregatepointico;
        break;
    }
    // boundCenter centres the pin on the point, so half of it stands above the location.
    return ItemizedOverlay.boundCenter(ResourceHelper.getThemeDrawable(overlay.getMaps(), attrId));
  }

  public final PlaceDistance getPlaceDistance()
  {
    return placeDistance;
  }

  public final boolean isSelected()
  {
    return selected;
  }

  /**
   * The cloud stands above the pin, raised by half the pin's height.
   */
  public final void setSelected(boolean selected)
  {
    // Calls that do not change the state return here, so selecting twice never adds a second
    // cloud.
    if (this.selected == selected)
    {
      return;
    }
    this.selected = selected;
    mMarker = loadMarker(selected);
    MapView mapView = overlay.getMaps().mapView;
    if (selected)
    {
      cloudView = new CloudView(overlay.getMaps(), placeDistance);
      // With bottom gravity and a y offset of minus half the pin height, a 40 px pin puts the
      // cloud's bottom 20 px above the point, at the top of the pin.
      MapView.LayoutParams params = new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT,
          getPoint(), 0, -mMarker.getIntrinsicHeight() / 2, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
      mapView.addView(cloudView, params);
    }
    else if (cloudView != null)
    {
      // The check covers a cloud that was never created.
      mapView.removeView(cloudView);
      cloudView = null;
    }
    // postInvalidate lets the map redraw with the new marker; it also works from a thread other
    // than the UI thread.
    mapView.postInvalidate();
  }
}
