/*
 * Runs the online map screen. initView builds the controls for the action bar type and drawer mode
 * read from MapActivityConfig, then attaches the marker, route and address overlays and their
 * listeners to eMapView. OnlineMapPresenter supplies the markers and list items that refreshView
 * pushes into the overlays and the drawer. Route state is held in destinationName, selectedPoint
 * and routeLayer: startRoute sets it, while clearRoute and showSearchResult reset it. Results from
 * launched windows are stored in pendingAction and applied in onResume. Most methods use views and
 * overlays assigned in initView.
 */
package eu.pelravex.mobilebanking.ui.onlinemap;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SlidingDrawer;
import android.widget.Toast;
import android.widget.ZoomButton;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.SearchView.OnQueryTextListener;
import com.google.android.maps.GeoPoint;

import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;
import eu.pelravex.base.mobilebanking.ui.base.eActionBar;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import app.util.ResourceHelper;
import app.util.StringUtils;
import app.resources.AttrIds;
import app.resources.IntegerIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.config.map.MapActivityConfig;
import app.config.map.DrawerMode;
import app.preferences.AppearanceLabel;
import app.map.marker.MapMarker;
import app.util2.ActivityTransitions;
import app.query.Request;
import mapfilter.FilterParams;
import services.ServiceLocator;

import java.util.Iterator;
import java.util.List;

public class eOnlineMapActivity extends eMapBaseActivity implements OnQueryTextListener
{
   public eMapView mapView = null;
   private ListView drawerListView = null;
   SlidingDrawer drawer = null;
   private Button localizeButton = null;
   Button searchOnMapButton = null;
   private Button filterButton = null;
   private Button arButton = null;
   Button hideRouteButton = null;
   private ViewGroup searchLayout = null;
   EditText searchEdit = null;
   private Button searchOkButton = null;
   private ProgressBar drawerProgress = null;
   private ImageView layersImage = null;
   /**
    * Index of the chosen map layer, which is also its position in the layers dialog: 0 is the
    * plain map and 1 is satellite.
    */
   int mapLayerMode = 0;
   boolean locked = false;
   protected MapActivityConfig settings;
   private MapItemOverlay overlayHelper;
   AddressMarkerOverlay routeOverlay;
   /**
    * While non-null, updateSearchResults shows only the markers whose name equals this value.
    */
   String destinationName;
   MapMarker selectedPoint;
   RouteOverlay routeLayer;
   OnlineMapListAdapter drawerAdapter;
   /**
    * Set in onActivityResult and consumed once in the following onResume.
    */
   protected SearchState pendingAction;

   public eOnlineMapActivity()
   {
      // settings is read by initView, by the menu code and by route handling, so it is created
      // before any lifecycle callback runs.
      this.settings = ServiceLocator.createService(MapActivityConfig.class);
   }

   private void setListProgressVisible(boolean visible)
   {
      // In modes other than the sliding drawer, drawerListView stays null and this method does
      // nothing.
      if (this.drawerProgress != null && this.drawerListView != null)
      {
         if (visible)
         {
            this.drawerProgress.setVisibility(View.VISIBLE);
            this.drawerListView.setVisibility(View.GONE);
         }
         else
         {
            this.drawerProgress.setVisibility(View.GONE);
            this.drawerListView.setVisibility(View.VISIBLE);
         }
      }
   }

   final void searchAddress(String address)
   {
      if (this.settings.getActionBar() == ActionBarType.ELD_ACTION_BAR)
      {
         // Only the ELD bar shows a spinner here; geocoding then runs on its own thread, off the
         // UI thread.
         this.actionBar.setProgressVisibility(View.VISIBLE);
      }
      new Thread(new GeocodeRunnable(this, address), "online map thread").start();
   }

   private void updateSearchResults()
   {
      final List points = ((OnlineMapPresenter) this.getPresenter()).getMapObjects();
      // Skipped until the presenter has markers and initView has created overlayHelper.
      if (points != null && this.overlayHelper != null)
      {
         if (this.destinationName == null)
         {
            this.overlayHelper.setObjects(points);
         }
         else
         {
            this.overlayHelper.clearObjects();
            Iterator it = points.iterator();
            while (it.hasNext())
            {
               MapMarker p = (MapMarker) it.next();
               // Every marker with a matching name is added, and selectedPoint ends up holding the
               // last match.
               if (p.getName().equals(this.destinationName))
               {
                  this.selectedPoint = p;
                  this.overlayHelper.addObject(this.selectedPoint);
               }
            }
         }
         // postInvalidate only schedules a redraw, and it may be called from a thread other than
         // the UI thread.
         this.mapView.postInvalidate();
      }
   }

   final void applyMapType()
   {
      switch (this.mapLayerMode)
      {
         case 0:
            this.mapView.setSatellite(false);
            this.mapView.setStreetView(false);
            break;
         case 1:
            this.mapView.setSatellite(true);
            this.mapView.setStreetView(false);
            break;
         // Any other value leaves the current map type as it is.
         default:
            break;
      }
   }

   public final void startRoute(GeoPoint toPoint, String name)
   {
      this.destinationName = name;
      this.selectedPoint = null;
      // getStartPoint prefers a point placed on the address overlay and otherwise uses the
      // location fix; with neither, no route is drawn and a toast is shown.
      GeoPoint fromPoint = this.getStartPoint();
      if (fromPoint != null)
      {
         this.routeLayer.setStartPoint(fromPoint);
         this.routeLayer.setEndPoint(toPoint);
         this.routeLayer.showRoute();
         switch (this.settings.getActionBar())
         {
            case ACTION_BAR:
               break;
            case ELD_ACTION_BAR:
               this.actionBar.setLeftVisibility(View.GONE);
               this.actionBar.setMiddleVisibility(View.GONE);
               this.actionBar.setRightImage(ResourceHelper.getThemeResourceId(this, AttrIds.ic_map_bar_hideroute));
               this.actionBar.setRightVisibility(View.VISIBLE);
               this.actionBar.setRightClickListener(new ActivityCallbackClickListener(this));
               break;
            case CUSTOM_BAR:
               this.localizeButton.setEnabled(false);
               this.filterButton.setVisibility(View.GONE);
               if (this.arButton != null)
               {
                  this.arButton.setVisibility(View.GONE);
               }
               this.searchOnMapButton.setEnabled(false);
               this.hideRouteButton.setVisibility(View.VISIBLE);
               break;
            default:
               break;
         }
         // destinationName is already set at this point, so the marker overlay shrinks to the
         // destination.
         this.updateSearchResults();
      }
      else
      {
         Toast.makeText(this, this.getString(StringIds.IDS_MAPS_THERE_IS_NO_STARTING_POINT), Toast.LENGTH_SHORT).show();
      }
      // The sliding drawer closes whether or not a route could be drawn.
      if (this.settings.getDrawer().getMode() == DrawerMode.SLIDING_DRAWER)
      {
         if (this.drawer.isOpened())
         {
            this.drawer.close();
         }
      }
   }

   @Override
   public final void receiveMessage(WindowMessage windowMsg)
   {
      try
      {
         // While the activity is finishing, every message goes to the base class, including
         // progress messages.
         if (!this.isFinishing())
         {
            switch (windowMsg.getMsgType())
            {
               case WindowMessage.MSG_SHOW_PROGRESS:
                  // QUERY_ID 1 drives the action bar spinner, 3 drives the drawer list spinner,
                  // and anything else, including a missing id, uses the full-screen progress.
                  Integer queryId = (Integer) windowMsg.getBundle().get("QUERY_ID");
                  if (queryId != null && queryId.equals(1))
                  {
                     if (this.actionBar != null)
                     {
                        this.actionBar.setProgressVisibility(View.VISIBLE);
                     }
                  }
                  else if (queryId != null && queryId.equals(3))
                  {
                     this.setListProgressVisible(true);
                  }
                  else
                  {
                     this.showProgress();
                  }
                  // Every "started" message is paired with stopLifecycle in message type 1, which
                  // resumes the session timer paused here. Skipping either one unbalances it.
                  eMobileBankingApp.getInstance().resumeLifecycle();
                  break;
               case WindowMessage.MSG_HIDE_PROGRESS:
                  queryId = (Integer) windowMsg.getBundle().get("QUERY_ID");
                  if (queryId != null && queryId.equals(1))
                  {
                     if (this.actionBar != null)
                     {
                        this.actionBar.setProgressVisibility(View.GONE);
                     }
                  }
                  else if (queryId != null && queryId.equals(3))
                  {
                     // Hiding the list spinner also shows the drawer list again.
                     this.setListProgressVisible(false);
                  }
                  else
                  {
                     this.hideProgress();
                  }
                  eMobileBankingApp.getInstance().stopLifecycle();
                  break;
                  
               default:
                  super.receiveMessage(windowMsg);
                  break;
            }
         }
         else
         {
            super.receiveMessage(windowMsg);
         }
      }
      catch (Exception e)
      {
         // Any exception while handling a message is reported with this error code and is not
         // rethrown.
         ErrorReporter.showError(e, 5023);
      }
   }

   protected final void openSearchWindow(String address)
   {
      // The address travels under the key "PARAMETR" to the window whose id is given to
      // newBuilder, and the presenter launches it.
      eWindowManager.WindowLauncherBuilder wlb = eWindowManager.newBuilder(3334);
      wlb.withObject("PARAMETR", address);
      ((OnlineMapPresenter) this.getPresenter()).launchWindow(wlb);
   }

   public final void showSearchResult(GeoPoint geoPoint, String title)
   {
      // clearRoute runs first and sets its own right-button listener; the ELD block below then
      // replaces it with SearchClickListener, because the later call wins.
      this.clearRoute();
      this.mapView.clearSelectedLayer();
      this.destinationName = null;
      this.selectedPoint = null;
      this.routeLayer.clear();
      if (this.settings.getActionBar() == ActionBarType.ELD_ACTION_BAR)
      {
         this.actionBar.setLeftVisibility(View.VISIBLE);
         this.actionBar.setMiddleVisibility(View.VISIBLE);
         this.actionBar.setRightImage(ResourceHelper.getThemeResourceId(this, AttrIds.ic_search_icon));
         this.actionBar.setRightVisibility(View.VISIBLE);
         this.actionBar.setRightClickListener(new SearchClickListener(this));
      }
      // Step 1 goes through the inverted mapping of setZoomLevel, so it lands near the closest
      // zoom, for example 19 of 21.
      this.mapView.setZoomLevel(1);
      this.mapView.centerOn(geoPoint);
      // The marker whose key matches the result title is selected on the marker overlay.
      this.overlayHelper.selectByKey(title);
      if (this.settings.getDrawer().getMode() == DrawerMode.SLIDING_DRAWER && this.drawer.isOpened())
      {
         this.drawer.close();
      }
   }

   @Override
   protected final void refreshView()
   {
      this.updateSearchResults();
      this.applyMapType();
      if (this.settings.getDrawer().getMode() == DrawerMode.SLIDING_DRAWER)
      {
         List info = ((OnlineMapPresenter) this.getPresenter()).getListObjects();
         if (info != null)
         {
            // drawerAdapter exists only in sliding-drawer mode, so the list is refreshed only
            // there.
            this.drawerAdapter.setItems(info);
         }
      }
   }

   @Override
   protected final void initView()
   {
      this.setContentView(LayoutIds.online_map);
      this.setTitle(StringIds.IDS_MAPS_TITLE);
      this.actionBar = (eActionBar) this.findViewById(ViewIds.action_bar);
      switch (this.settings.getActionBar())
      {
         case ACTION_BAR:
            break;
         case ELD_ACTION_BAR:
            this.actionBar.setVisibility(View.VISIBLE);
            this.actionBar.setTitleResource(StringIds.IDS_MAPS_TITLE);
            this.actionBar.setRightVisibility(View.GONE);
            this.actionBar.getFlipper().setVisibility(View.GONE);
            this.actionBar.setRightImage(ResourceHelper.getThemeResourceId(this, AttrIds.ic_search_icon));
            this.actionBar.setRightVisibility(View.VISIBLE);
            this.actionBar.setRightClickListener(new ActivityGoClickListener(this));
            this.actionBar.setMiddleImage(ResourceHelper.getThemeResourceId(this, AttrIds.ic_map_bar_filter));
            this.actionBar.setMiddleVisibility(View.VISIBLE);
            this.actionBar.setMiddleClickListener(new ModeClickListener(this));
            this.actionBar.setLeftImage(ResourceHelper.getThemeResourceId(this, AttrIds.ic_map_bar_centermap));
            this.actionBar.setLeftVisibility(View.VISIBLE);
            this.actionBar.setLeftClickListener(new MyLocationClickListener(this));
            break;
         case CUSTOM_BAR:
            this.findViewById(ViewIds.map_top_menu_layout).setVisibility(View.VISIBLE);
            this.actionBar.setVisibility(View.GONE);
  
            // These buttons are looked up only for CUSTOM_BAR, so they stay null for the other bar
            // types.
            this.localizeButton = (Button) this.findViewById(ViewIds.map_localize);
            this.searchOnMapButton = (Button) this.findViewById(ViewIds.map_search_on_map);
            this.filterButton = (Button) this.findViewById(ViewIds.map_filter);
            
            eMobileBankingApp.getModules().get(MapActivityConfig.configName);
            this.arButton = (Button) this.findViewById(ViewIds.map_ar);
            MapActivityConfig.isFullscreen();
            this.arButton.setVisibility(View.GONE);
            this.hideRouteButton = (Button) this.findViewById(ViewIds.map_hide_route);
            this.hideRouteButton.setVisibility(View.GONE);
            
            this.hideRouteButton.setOnClickListener(new MapModeClickListener(this));
            this.localizeButton.setOnClickListener(new MyLocationClickListener(this));
            this.searchOnMapButton.setOnClickListener(new RefreshClickListener(this));
            this.filterButton.setOnClickListener(new ApplyFilterClickListener(this));
            if (this.arButton != null)
            {
               this.arButton.setOnClickListener(new SafeRefreshClickListener(this));
            }
            break;
         default:
            break;
      }
      this.layersImage = (ImageView) this.findViewById(ViewIds.map_layers_imageview);
      this.layersImage.setOnClickListener(new ClearSearchClickListener(this));
      this.searchLayout = (ViewGroup) this.findViewById(ViewIds.map_search_layout);
      this.searchEdit = (EditText) this.findViewById(ViewIds.map_search_edit_text);
      this.searchEdit.setHint(StringIds.IDS_MAPS_ENTER_ADDRESS);
      this.searchOkButton = (Button) this.findViewById(ViewIds.map_search_button_ok);
      this.searchOkButton.setOnClickListener(new SubmitSearchClickListener(this));
      this.drawerProgress = (ProgressBar) this.findViewById(ViewIds.map_sliding_drawer_progress);
      this.drawer = (SlidingDrawer) this.findViewById(ViewIds.map_sliding_drawer);
      // Outside sliding-drawer mode, the drawer is hidden and drawerListView and drawerAdapter
      // stay null.
      if (this.settings.getDrawer().getMode() == DrawerMode.SLIDING_DRAWER)
      {
         this.drawer.setOnDrawerOpenListener(new DrawerOpenListener(this));
         this.drawer.setOnDrawerCloseListener(new DrawerCloseListener(this));
         this.drawerListView = (ListView) this.findViewById(ViewIds.map_sliding_drawer_listview);
         // The list starts visible only if the presenter already holds list objects.
         if (((OnlineMapPresenter) this.getPresenter()).getListObjects() != null)
         {
            this.drawerListView.setVisibility(View.VISIBLE);
         }
         else
         {
            this.drawerListView.setVisibility(View.GONE);
         }
         this.drawerAdapter = new OnlineMapListAdapter(this);
         this.drawerListView.setAdapter(this.drawerAdapter);
         this.drawerListView.setOnItemClickListener(new ResultItemClickListener(this));
      }
      else
      {
         this.drawer.setVisibility(View.GONE);
      }
      this.mapView = (eMapView) this.findViewById(ViewIds.mapview);
      this.mapView.setEnabled(true);
      this.mapView.setBuiltInZoomControls(false);
      // On-screen zoom buttons appear only on devices without multitouch, where pinch zoom is not
      // available.
      if (!this.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH))
      {
         ZoomButton zb = (ZoomButton) this.findViewById(ViewIds.zoomButtonPlus);
         zb.setVisibility(View.VISIBLE);
         zb.setOnClickListener(new ZoomInClickListener(this));
         zb = (ZoomButton) this.findViewById(ViewIds.zoomButtonMinus);
         zb.setVisibility(View.VISIBLE);
         zb.setOnClickListener(new ZoomOutClickListener(this));
      }
      this.overlayHelper = new MapItemOverlay(this);
      // overlayHelper is both a RefreshCallback, so it clears its call-out when eMapView notifies
      // listeners, and a drawn overlay.
      this.mapView.addListener(this.overlayHelper);
      this.mapView.getOverlays().add(this.overlayHelper);
      this.routeLayer = new RouteOverlay(this.mapView);
      // Overlays are drawn in list order, so the route is drawn above the markers and the address
      // marker above both.
      this.mapView.getOverlays().add(this.routeLayer);
      this.routeOverlay = new AddressMarkerOverlay(this.mapView);
      this.mapView.getOverlays().add(this.routeOverlay);
      // routeOverlay hides its call-out with the other overlays. Location updates move the route
      // start while no point is placed on the map, and a point placed by a long press moves it
      // too; region changes load the markers of the new region.
      this.mapView.addListener(this.routeOverlay);
      this.mapView.setMapListener(new OutsideSearchAreaListener(this));
      this.routeOverlay.setListener(new InsideSearchAreaListener(this));
      this.mapView.setOverlayListener(new RegionChangedListener(this));
      // The initial center comes from integer resources in microdegrees, the unit GeoPoint
      // expects.
      this.mapView.centerOn(new GeoPoint(this.getResources().getInteger(IntegerIds.map_center_latitude_1E6), this.getResources().getInteger(IntegerIds.map_center_longitude_1E6)));
      if (eMobileBankingApp.getSession().isLocationAllowed())
      {
         // With location allowed, the zoom from resources goes straight to the controller;
         // otherwise step 8 passes through setZoomLevel's mapping.
         int zoom = this.getResources().getInteger(IntegerIds.default_map_zoom_lvl);
         this.mapView.setZoomLevelExact(zoom);
      }
      else
      {
         this.mapView.setZoomLevel(8);
      }
      ((OnlineMapPresenter) this.getPresenter()).checkLocationEnabled(this);
   }

   @Override
   protected final void toggleSearch()
   {
      // A GONE layout slides in, and any other visibility slides it out.
      if (this.searchLayout.getVisibility() == View.GONE)
      {
         Animation animIn = ActivityTransitions.createSlideAnimation(this.searchLayout, true);
         this.searchLayout.startAnimation(animIn);
      }
      else
      {
         Animation animOut = ActivityTransitions.createSlideAnimation(this.searchLayout, false);
         this.searchLayout.startAnimation(animOut);
      }
   }

   public final void clearRoute()
   {
      this.destinationName = null;
      this.selectedPoint = null;
      this.routeLayer.clear();
      ((OnlineMapPresenter) this.getPresenter()).clearReload();
      switch (this.settings.getActionBar())
      {
         case ACTION_BAR:
            break;
         case ELD_ACTION_BAR:
            this.actionBar.setLeftVisibility(View.VISIBLE);
            this.actionBar.setMiddleVisibility(View.VISIBLE);
            this.actionBar.setRightImage(ResourceHelper.getThemeResourceId(this, AttrIds.ic_search_icon));
            this.actionBar.setRightVisibility(View.VISIBLE);
            this.actionBar.setRightClickListener(new ReloadClickListener(this));
            break;
         case CUSTOM_BAR:
            this.localizeButton.setEnabled(true);
            this.searchOnMapButton.setEnabled(true);
            this.filterButton.setVisibility(View.VISIBLE);
            eMobileBankingApp.getModules().get(MapActivityConfig.configName);
            MapActivityConfig.isFullscreen();
            this.hideRouteButton.setVisibility(View.GONE);
            break;
         default:
            break;
      }
      // destinationName is null now, so every marker is shown again.
      this.updateSearchResults();
      try
      {
         ((OnlineMapPresenter) this.getPresenter()).loadRegion(this.mapView.getTrackingListener(), true);
      }
      catch (Exception e)
      {
         // A failed region reload is reported with this code, and the route stays cleared.
         ErrorReporter.showError(e, 5383);
      }
   }

   public final eMapView getMapView()
   {
      return this.mapView;
   }

   public final GeoPoint getStartPoint()
   {
      // Returns null when no point is placed and the location overlay has no fix yet.
      return this.routeOverlay.hasPoint() ? this.routeOverlay.getPoint() : this.mapView.getMyLocationOverlay().getMyLocation();
   }

   public final boolean isLocked()
   {
      return this.locked;
   }

   protected final void showLayersDialog()
   {
      AlertDialog.Builder dialog = new AlertDialog.Builder(this);
      dialog.setTitle(StringIds.IDS_MAPS_MAP_LAYERS);
      String[] layers = new String[] { this.getString(StringIds.IDS_MAPS_TITLE), this.getString(StringIds.IDS_MAPS_SATELLITE) };
      // The current mapLayerMode is preselected, and DialogChoiceListener handles the new choice.
      dialog.setSingleChoiceItems(layers, this.mapLayerMode, new DialogChoiceListener(this));
      dialog.create().show();
   }

   final void openLocationWindow()
   {
      eWindowManager.WindowLauncherBuilder wlb = eWindowManager.newBuilder(-3985);
      OnlineMapPresenter p = (OnlineMapPresenter) this.getPresenter();
      GeoPoint gp = this.mapView.getMyLocationOverlay().getMyLocation();
      // This window needs a real location fix, not a placed point; coordinates are sent in
      // microdegrees as LAT and LON, with the presenter's list request under PKG_INFO.
      if (gp != null)
      {
         int latitude = gp.getLatitudeE6();
         int longitude = gp.getLongitudeE6();
         wlb.withInt("LAT", latitude);
         wlb.withInt("LON", longitude);
         wlb.withObject("PKG_INFO", p.createListRequest());
         p.launchWindow(wlb);
      }
      else
      {
         Toast.makeText(this, this.getString(StringIds.IDS_MAPS_THERE_IS_NO_STARTING_POINT), Toast.LENGTH_SHORT).show();
      }
   }

   public final void openRouteWindow()
   {
      GeoPoint gp = this.getStartPoint();
      // Without a start point nothing happens, and unlike openLocationWindow no toast is shown.
      if (gp != null)
      {
         eWindowManager.WindowLauncherBuilder wlb = eWindowManager.newBuilder(7206);
         OnlineMapPresenter p = (OnlineMapPresenter) this.getPresenter();
         wlb.withObject("PARAMETR", p.buildPointRequest(gp));
         // The result comes back through onActivityResult with request code 99.
         p.launchWindowForResult(wlb, 99);
      }
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data)
   {
      // Extras are checked whatever the request or result code is. An action reloads the list
      // objects and is kept for onResume, which runs after this callback.
      if (data != null && data.hasExtra("MAP_OBJECT_ACTION_TAG"))
      {
         ((OnlineMapPresenter) this.getPresenter()).loadListObjects();
         this.pendingAction = (SearchState) data.getSerializableExtra("MAP_OBJECT_ACTION_TAG");
      }
      if (data != null && data.hasExtra("MAP_OBJECT_FILTER_TAG"))
      {
         // A filter result passes its service and category filters to the presenter.
         FilterParams params = (FilterParams) data.getSerializableExtra("MAP_OBJECT_FILTER_TAG");
         ((OnlineMapPresenter) this.getPresenter()).setSettings(params.getServiceFilter(), params.getCategoryFilter());
      }
      super.onActivityResult(requestCode, resultCode, data);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      // The theme must be set before super.onCreate so that it applies to the views inflated
      // later.
      this.setTheme(new AppearanceLabel().getAppearanceLabel());
      super.onCreate(savedInstanceState);
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu)
   {
      // Menu items are added only for ACTION_BAR. While a reload is requested, the bar shows a
      // single hide-route item; otherwise it shows the nearest-objects list (in NEW_WINDOW drawer
      // mode only), find me, filter and search.
      switch (this.settings.getActionBar())
      {
         case ACTION_BAR:
            if (((OnlineMapPresenter) this.getPresenter()).isReloadRequested())
            {
               MenuItem refreshItem = menu.add(0, 1989, 1989, this.getString(StringIds.IDS_MAP_ACTIONBAR_HIDE_ROUTE)).setIcon(ResourceHelper.getThemeResourceId(this, AttrIds.ic_map_bar_hideroute));
               refreshItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
               refreshItem.setOnMenuItemClickListener(new RefreshMenuItemClickListener(this));
            }
            else
            {
               if (this.settings.getDrawer().getMode() == DrawerMode.NEW_WINDOW)
               {
                  MenuItem drawerItem = menu.add(0, 1888, 1888, this.getString(StringIds.IDS_NEAREST_OBJECTS_LIST)).setIcon(ResourceHelper.getThemeResourceId(this, AttrIds.ic_map_nearest_list));
                  drawerItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                  drawerItem.setOnMenuItemClickListener(new ShowMenuItemClickListener(this));
               }
               MenuItem item = menu.add(0, 1900, 1900, this.getString(StringIds.IDS_MAP_FIND_ME));
               item.setIcon(ResourceHelper.getThemeResourceId(this, AttrIds.ic_map_bar_centermap));
               item.setOnMenuItemClickListener(new MyLocationMenuItemClickListener(this));
               item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
               MenuItem filterItem = menu.add(0, 1901, 1901, this.getString(StringIds.IDS_MAPS_FILTER));
               filterItem.setIcon(ResourceHelper.getThemeResourceId(this, AttrIds.ic_map_bar_filter));
               filterItem.setOnMenuItemClickListener(new ApplyFilterMenuItemClickListener(this));
               filterItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
               MenuItem searchItem = menu.add(0, 1902, 1902, this.getString(StringIds.IDS_MAP_ACTIONBAR_FIND)).setIcon(ResourceHelper.getThemeResourceId(this, AttrIds.search_menu_option_selector));
               searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
               searchItem.setOnMenuItemClickListener(new ReloadMenuItemClickListener(this));
            }
            break;
         case ELD_ACTION_BAR:
         case CUSTOM_BAR:
            break;
         default:
            break;
      }
      eMobileBankingApp.getModules().get(MapActivityConfig.configName);
      MapActivityConfig.isFullscreen();

      return super.onCreateOptionsMenu(menu);
   }

   @Override
   public boolean onKeyUp(int keyCode, KeyEvent event)
   {
      if (keyCode == KeyEvent.KEYCODE_BACK)
      {
         try
         {
            // Back cancels outstanding requests, and super.onKeyUp still runs afterwards; a
            // failure is only printed.
            Request.cancelAll();
         }
         catch (Exception e)
         {
            e.printStackTrace();
         }
      }
      return super.onKeyUp(keyCode, event);
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item)
   {
      boolean handled = false;
      // Item 1887 opens the location window, and any other item, or a failure here, falls through
      // to the base class.
      if (item.getItemId() == 1887)
      {
         try
         {
            this.openLocationWindow();
            handled = true;
         }
         catch (Exception e)
         {
            ErrorReporter.showError(e, 5543);
         }
      }
      if (!handled)
      {
         handled = super.onOptionsItemSelected(item);
      }
      return handled;
   }

   @Override
   public boolean onQueryTextChange(String newText)
   {
      // Returning false leaves text changes to the search view's default handling.
      return false;
   }

   @Override
   public boolean onQueryTextSubmit(String query)
   {
      boolean handled = false;
      // An empty or null query is ignored and returns false; otherwise the soft keyboard is hidden
      // using searchEdit's window token before geocoding starts.
      if (!StringUtils.isNullOrEmpty(query))
      {
         InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
         imm.hideSoftInputFromWindow(this.searchEdit.getWindowToken(), 0);
         this.searchAddress(query);
         handled = true;
      }
      return handled;
   }

   @Override
   protected void onResume()
   {
      super.onResume();
      if (this.pendingAction != null)
      {
         SearchState action = this.pendingAction;
         // FIND_ROUTE selects the object and SHOW_ON_MAP centers on it; any other mode is cleared
         // without effect.
         switch (action.getMode())
         {
            case FIND_ROUTE:
               ((OnlineMapPresenter) this.getPresenter()).selectObject(action.getQuery());
               break;
            case SHOW_ON_MAP:
               ((OnlineMapPresenter) this.getPresenter()).centerObject(action.getQuery());
               break;

         }
         this.pendingAction = null;
      }
   }
}
