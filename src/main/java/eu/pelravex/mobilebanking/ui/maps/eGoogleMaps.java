package eu.pelravex.mobilebanking.ui.maps;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;

import app.locations.LocationRepository;
import app.locations.PlaceDistance;
import app.locations.PlaceInfo;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.ResourceHelper;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import geo.LocationPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Map of the places of the kinds chosen in eGoogleMapsEditForm, nearest first, around the device
 * location (view mode 1) or around a typed address (view mode 2).
 */
public class eGoogleMaps extends MapActivity
{
  /**
   * Where the search was made from; shared with the details list, which routes from it.
   */
  static LocationPoint currentLocation = null;

  /**
   * The places found by the last search, kept for the list windows opened from the map.
   */
  private static ArrayList objects = null;

  MapView mapView;
  MyLocationOverlay myLocationOverlay;
  MapObjectOverlay objectsOverlay;
  ImageView satelliteButton;
  ImageView trafficButton;
  ImageView streetViewButton;
  private Handler handler;
  private String errorMessage;

  private int viewMode;
  private boolean showBranches;
  private boolean showCashMachines;
  private boolean showPaidCashMachines;
  private boolean showPromotionPoint;
  private String nearAddress;

  /**
   * Forgets the earlier search, so a new one starts without a location and without places.
   */
  public static void resetSearch()
  {
    currentLocation = null;
    objects = null;
  }

  public static LocationPoint getCurrentLocation()
  {
    return currentLocation;
  }

  public final ArrayList getObjects()
  {
    return objects;
  }

  public final MapObjectOverlay getOverlay()
  {
    return objectsOverlay;
  }

  @Override
  protected boolean isRouteDisplayed()
  {
    return false;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.mobilebanking_maps);

    Intent intent = getIntent();
    // A missing extra means view mode 1, a search around the device location.
    viewMode = intent.getIntExtra("KEY_VIEW_MODE", 1);
    showBranches = intent.getBooleanExtra("KEY_BRANCHES", false);
    showCashMachines = intent.getBooleanExtra("KEY_CASH_MACHINES", false);
    showPaidCashMachines = intent.getBooleanExtra("KEY_PAID_CASH_MACHINES", false);
    showPromotionPoint = intent.getBooleanExtra("KEY_PROMOTION_POINT", false);
    // The address is used only in view mode 2.
    nearAddress = intent.getStringExtra("KEY_NEAR_ADDRESS");

    // onLocationReceived sends this handler message 0 from whatever thread found the location.
    handler = new MapRedrawHandler(this);
    mapView = (MapView) findViewById(ViewIds.mapview);
    mapView.setBuiltInZoomControls(true);

    // The layer buttons start dimmed, as their layers start off.
    satelliteButton = (ImageView) findViewById(ViewIds.mapview_satellite_imageview);
    // mutate keeps the 125 of 255 alpha on this view's drawable, so other users of the same
    // resource are not dimmed.
    satelliteButton.getDrawable().mutate().setAlpha(125);
    satelliteButton.setOnClickListener(new SatelliteToggleListener(this));
    trafficButton = (ImageView) findViewById(ViewIds.mapview_traffic_imageview);
    trafficButton.getDrawable().mutate().setAlpha(125);
    trafficButton.setOnClickListener(new TrafficToggleListener(this));
    streetViewButton = (ImageView) findViewById(ViewIds.mapview_streetview_imageview);
    streetViewButton.getDrawable().mutate().setAlpha(125);
    streetViewButton.setOnClickListener(new StreetViewToggleListener(this));

    myLocationOverlay = new MyLocationOverlay(this, mapView);
    mapView.getOverlays().add(myLocationOverlay);

    // A search already made is shown again, for example after the screen turned.
    if (objects != null && currentLocation != null)
    {
      redrawMap();
    }
    else
    {
      retry();
    }
  }

  /**
   * Starts the search again: around the typed address, or around the device location once it is
   * known. Without any location provider the user is asked to turn one on.
   */
  final void retry()
  {
    if (viewMode == 2)
    {
      // The progress dialog cannot be cancelled; only redrawMap or the error runnable removes it.
      showDialog(100);
      new Thread(new AddressSearchRunnable(this, nearAddress), "maps address thread").start();
      return;
    }
    LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    // Dialog 103 is shown only when both GPS and network providers are off; either one enabled is
    // enough to search.
    if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
    {
      showDialog(103);
      return;
    }
    showDialog(100);
    myLocationOverlay.enableMyLocation();
    // The search continues in MyLocationRunnable once the overlay has its first fix.
    myLocationOverlay.runOnFirstFix(new MyLocationRunnable(this));
  }

  /**
   * Looks the address up and searches around it; runs off the UI thread.
   */
  final void searchNearAddress(String address)
  {
    try
    {
      // At most one result is asked for. A null or empty list counts as an address not found.
      List results = new Geocoder(this).getFromLocationName(address, 1);
      if (results == null || results.isEmpty())
      {
        showLocationError(ResourceHelper.getString(StringIds.IDS_MAPS_ADDRESS_NOT_FOUND));
        return;
      }
      Address found = (Address) results.get(0);
      // currentLocation must be set before onLocationReceived, which measures every distance from
      // it.
      currentLocation = new LocationPoint(found.getLatitude(), found.getLongitude());
      onLocationReceived();
    }
    catch (Exception e)
    {
      // Any failure, including a network error from the Geocoder, shows the geocoding error and
      // leaves the previous state unchanged.
      showLocationError(ResourceHelper.getString(StringIds.IDS_MAPS_ERROR_GEOCODING));
    }
  }

  /**
   * Collects the places of the chosen kinds with their distance in km from currentLocation,
   * nearest first, and has the map redrawn on the UI thread.
   */
  final void onLocationReceived()
  {
    LocationRepository repository = LocationRepository.getInstance();
    if (!repository.isLoaded())
    {
      // The places are loaded from the "places" asset once per process and reused by later
      // searches.
      repository.loadFromAssets(this, "places");
    }
    ArrayList places = new ArrayList();
    if (showBranches)
    {
      places.addAll(repository.getBanks());
    }
    if (showCashMachines)
    {
      places.addAll(repository.getCashPoints());
    }
    if (showPaidCashMachines)
    {
      places.addAll(repository.getBrokerageHouses());
    }
    if (showPromotionPoint)
    {
      places.addAll(repository.getPromotionPoints());
    }

    ArrayList found = new ArrayList();
    // distanceBetween writes metres into distance[0]. Dividing by 1000 gives km, so 2500 m becomes
    // 2.5.
    float[] distance = new float[1];
    for (int i = 0; i < places.size(); i++)
    {
      PlaceInfo place = (PlaceInfo) places.get(i);
      Location.distanceBetween(currentLocation.getLatitude(), currentLocation.getLongitude(), place.getLatitude(), place.getLongitude(), distance);
      found.add(new PlaceDistance(distance[0] / 1000.0, place));
    }
    Collections.sort(found, new DistanceComparator());
    // objects is set only after sorting, so readers never see an unsorted list.
    objects = found;
    // The redraw must run on the UI thread, so it is handed to the handler rather than called
    // here.
    handler.sendEmptyMessage(0);
  }

  /**
   * Shows the message with the choice to try again or to leave the map; may be called off the UI
   * thread.
   */
  final void showLocationError(String message)
  {
    // errorMessage must be set before the runnable rebuilds dialog 102, which reads it.
    errorMessage = message;
    runOnUiThread(new LocationErrorRunnable(this));
  }

  /**
   * Puts the found places on the map and centres it on the place the search was made from.
   */
  final void redrawMap()
  {
    removeDialog(100);
    if (objectsOverlay != null)
    {
      // The old overlay is removed so that only one set of places is drawn.
      mapView.getOverlays().remove(objectsOverlay);
    }
    objectsOverlay = new MapObjectOverlay(this, objects);
    mapView.getOverlays().add(objectsOverlay);
    // GeoPoint takes microdegrees, truncated: 52.2297 becomes 52229700.
    GeoPoint center = new GeoPoint((int) (currentLocation.getLatitude() * 1E6), (int) (currentLocation.getLongitude() * 1E6));
    mapView.getController().animateTo(center);
    mapView.getController().setZoom(15);
    // The list of found places is built again for the new search.
    removeDialog(101);
    mapView.postInvalidate();
  }

  @Override
  protected Dialog onCreateDialog(int id)
  {
    switch (id)
    {
      case 100:
      {
        ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage(ResourceHelper.getString(StringIds.IDS_PROGRESS_DIALOG_LABEL));
        progress.setIndeterminate(true);
        // Back cannot close the progress dialog; it stays until removeDialog(100).
        progress.setCancelable(false);
        return progress;
      }
      case 101:
      {
        // The found places, nearest first; choosing one centres the map on it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(ResourceHelper.getString(StringIds.IDS_MAPS_FOUND_POINTS_TITLE));
        // With nothing found, the dialog shows only a message and an OK button, with no list.
        if (objects == null || objects.isEmpty())
        {
          builder.setMessage(ResourceHelper.getString(StringIds.IDS_MAPS_FIND_POSITION_IMPOSIBLE));
          builder.setNeutralButton(ResourceHelper.getString(StringIds.IDS_MESSAGE_OK), new FinishDialogListener(this));
        }
        else
        {
          String[] names = new String[objects.size()];
          for (int i = 0; i < names.length; i++)
          {
            PlaceDistance object = (PlaceDistance) objects.get(i);
            // The names follow the order of objects, which FoundPlaceClickListener relies on to
            // map a choice back.
            names[i] = object.getPlace().getName();
          }
          builder.setItems(names, new FoundPlaceClickListener(this));
        }
        return builder.create();
      }
      case 102:
      {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(ResourceHelper.getString(StringIds.IDS_MAPS_TITLE));
        builder.setMessage(errorMessage);
        builder.setPositiveButton(ResourceHelper.getString(StringIds.IDS_MESSAGE_OK), new RetryDialogListener(this));
        builder.setNegativeButton(ResourceHelper.getString(StringIds.IDS_CANCEL), new ExitDialogListener(this));
        // The error dialog cannot be dismissed with Back; the user must either retry or cancel.
        builder.setCancelable(false);
        return builder.create();
      }
      case 103:
      {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(ResourceHelper.getString(StringIds.IDS_INFORMATION));
        builder.setMessage(ResourceHelper.getString(StringIds.IDS_MAPS_LOCALISATION_DISABLED));
        builder.setPositiveButton(ResourceHelper.getString(StringIds.IDS_MAPS_TURN_ON), new LocationSettingsListener(this));
        builder.setNegativeButton(ResourceHelper.getString(StringIds.IDS_CANCEL), new FinishDialogListener(this));
        return builder.create();
      }
      case 104:
      {
        // The ticks reflect the map's current layers; option 2 removes this dialog before every
        // show so they are read again.
        boolean[] checked = new boolean[] { mapView.isSatellite(), mapView.isTraffic() };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(ResourceHelper.getString(StringIds.IDS_MAPS_MAP_LAYERS));
        builder.setMultiChoiceItems(new String[] { ResourceHelper.getString(StringIds.IDS_MAPS_SATELLITE), ResourceHelper.getString(StringIds.IDS_MAPS_TRAFFIC) }, checked, new LayerToggleListener(this));
        return builder.create();
      }
      default:
        return super.onCreateDialog(id);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    // Item ids 1 and 2 must match the cases in onOptionsItemSelected.
    menu.add(0, 1, 0, ResourceHelper.getString(StringIds.IDS_MAPS_OBJECT_LIST_TITLE));
    menu.add(0, 2, 1, ResourceHelper.getString(StringIds.IDS_MAPS_MAP_LAYERS));
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    switch (item.getItemId())
    {
      case 1:
        // Before any search has found places, the list option does nothing.
        if (objects != null)
        {
          try
          {
            new MapObjectsListItems(this).open();
          }
          catch (Exception e)
          {
            ErrorReporter.showError(e, 97);
          }
        }
        return true;
      case 2:
        removeDialog(104);
        showDialog(104);
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    // A search around the device location still waiting for its first fix goes on.
    if (viewMode != 2 && objects == null)
    {
      myLocationOverlay.enableMyLocation();
    }
    // A place chosen with "show on map" in the objects list is centred when the map is back.
    if (objectsOverlay != null && objectsOverlay.getSelectedItem() != null)
    {
      mapView.post(new CenterOnSelectedRunnable(this));
    }
  }

  @Override
  protected void onPause()
  {
    // Location updates stop while the map is not visible; onResume turns them on again only while
    // still waiting for a first fix.
    myLocationOverlay.disableMyLocation();
    super.onPause();
  }
}
