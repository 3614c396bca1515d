/*
 * A map screen that hosts a Google Maps MapView and drives it through a MapPresenter, with a
 * MarkerPool building markers, a MapMarkerManager holding the object layer and a RouteOverlay
 * holding route endpoints and a route pin. Android lifecycle calls are forwarded to the MapView
 * and the presenter. onCreateView creates the presenter and pool, while onViewRefresh wires the
 * views and listeners and creates the marker layer and route overlay, so those two fields stay
 * null until it has run. The controller, cast to MapActivity throughout, supplies branches and
 * markers and launches other windows; a returned SearchState is kept and replayed in onResume. The
 * selected object id and the route endpoints are shared by the selection, route and refresh
 * methods, and they survive recreation through a MapState written in onSaveInstanceState and
 * applied once in onResume.
 */
package app.dialog2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SlidingDrawer;
import android.widget.Toast;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.LatLng;

import app.R;
import app.config.map.DrawerMode;
import app.config.map.MapActivityConfig;
import app.map.MapMarker;
import app.map.MapMarkerManager;
import app.map.location.MapPointRecord;
import app.offline.PackageKey;
import app.util.ResourceHelper;
import app.util.StringUtils;
import app.util2.ActivityTransitions;
import maps.geocode.MarkerPool;
import maps.geocode.MarkerIconCache;
import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;
import eu.pelravex.base.mobilebanking.ui.base.progress.ProgressController;
import eu.pelravex.base.mobilebanking.ui.base.progress.ProgressManager;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.bankingactivity.BankingFragment;
import eu.pelravex.mobilebanking.ui.onlinemap.SearchState;
import mapfilter.FilterParams;
import services.ServiceLocator;

import java.util.List;

public class MapFragment extends BankingFragment {

	/**
	 * The marker whose id equals selectedObjectId, set by refreshMapObjects when it finds that id
	 * and reset to null whenever the id is reassigned or cleared.
	 */
	private app.map.marker.MapMarker selectedObject;
	/**
	 * Id of the object the route leads to; while it is non-null, refreshMapObjects shows only the
	 * matching marker, and it is saved as routeFromItemId.
	 */
	private String selectedObjectId;
	/**
	 * Package-visible, so other code in this package can set it; inside this class it is only
	 * read, by isDialogVisible.
	 */
	boolean dialogVisible = false;

	public final RouteOverlay getRouteController() {
		return routeController;
	}

	public final MapPresenter getMapController() {
		return mapController;
	}

	public static void resetDefaults() {
	}

	public static void initDefaults() {
	}

	public static void releaseDefaults() {
	}

	@Override
	public final int getWindowId() {
		return -111;
	}

	@Override
	public void onPause() {
		// Cancels any running route task and destroys the presenter on every pause; onResume calls
		// resume on the presenter to bring it back.
		routeController.cancelTask();
		mapController.destroy();
		super.onPause();
	}

	@Override
	public void onResume() {
		// The presenter is resumed first, so the camera moves and selections in restoreSavedState
		// act on the resumed presenter.
		mapController.resume();
		if (savedState != null) {
			// savedState is set only by onControllerReady from a non-null bundle, and
			// restoreSavedState nulls it, so each saved state is applied once.
			restoreSavedState();
		}
		super.onResume();
		// pendingAction comes from onResultReceived and is replayed only after super.onResume:
		// FIND_ROUTE calls showBranch, SHOW_ON_MAP calls focusBranch, and FIND_ADDRESS starts a
		// background address search.
		if (pendingAction != null) {
			switch (pendingAction.getMode()) {
			case FIND_ROUTE:
				((MapActivity) getController())
						.showBranch(pendingAction.getQuery());
				break;
			case SHOW_ON_MAP:
				((MapActivity) getController()).focusBranch(pendingAction
						.getQuery());
				break;
			case FIND_ADDRESS:
				searchAddress(pendingAction.getQuery());
				break;
			default:
				break;
			}

			// Cleared for every mode, including modes with no case, so the same result never fires
			// twice.
			pendingAction = null;
		}
	}

	/**
	 * Applies the saved fields in a fixed order: the selected point, then the camera, then the
	 * route, then the open popup.
	 */
	private void restoreSavedState() {
		if (savedState.thumbstack != null) {
			mapController.selectLocation(savedState.thumbstack);
			mapController.setSelectedPoint(savedState.thumbstack);
		}
		if (savedState.cameraCenter != null) {
			// needsRefresh is raised together with the jump to the saved camera centre.
			needsRefresh = true;
			mapController.moveCamera(savedState.cameraCenter, true);
		}
		// A route is rebuilt only while attached, using the same steps as selectLocation with the
		// saved endpoints instead of the current location; when detached it is dropped, because
		// savedState is nulled below.
		if (savedState.hasRoute && attached) {
			// clearSelection also clears the route overlay, so old endpoints are gone before the
			// saved ones are set.
			clearSelection();
			selectedObjectId = savedState.routeFromItemId;
			selectedObject = null;
			routeController.setFrom(savedState.routeStart);
			routeController.setTo(savedState.routeEnd);
			selectObject(selectedObjectId);
			updateRouteState();
			routeController.startTask();
			savedState.hasRoute = false;
		}
		if (savedState.currentPopupItemId != null) {
			mapObjectLayer.setSelectedId(savedState.currentPopupItemId);
		}
		savedState = null;
	}

	@Override
	public void onSaveInstanceState(Bundle instanceState) {
		// MapView keeps its own state, so it must be saved into the same bundle the base class
		// uses.
		super.onSaveInstanceState(instanceState);
		if (mapView != null) {
			mapView.onSaveInstanceState(instanceState);
		}
		// The value of isLocalisationWarningShown() is kept under this key and read back in
		// onCreateView() as the localisation-warning flag.
		instanceState.putBoolean(
				"LOCATION_DIALOG_DISPLAYED",
				((MapActivity) getController()).isLocalisationWarningShown());
		// Gathers pin position, camera target, route endpoints and the selected popup id into a
		// MapState, which writes them into the bundle on saveState; restoreSavedState reads the
		// same fields back.
		if (instanceState != null && mapController != null) {
			MapMarker obj = mapController.getPin();
			MapState state = new MapState(instanceState);
			// The pin position is stored only when the pin's marker passes its h() check.
			if (obj != null && obj.getMarker().h()) {
				state.thumbstack = obj.getMarker().b();
			}
			state.cameraCenter = mapController.getCameraTarget();
			if (routeController != null) {
				// Endpoints and the selected object id are stored only when the route overlay
				// reports points; otherwise hasRoute stays false and restore skips the route.
				state.hasRoute = routeController.hasPoints();
				if (state.hasRoute) {
					state.routeStart = routeController.getFrom();
					state.routeEnd = routeController.getTo();
					state.routeFromItemId = selectedObjectId;
				}
			}
			state.currentPopupItemId = mapObjectLayer.getSelectedId();
			state.saveState();
		}
		((ProgressManager) getProgressManager())
				.saveState(instanceState);

	}

	@Override
	public final ProgressController getProgressManager() {
		// Created lazily on the first call and then reused; it wraps the horizontal download bar,
		// and callers cast the result back to ProgressManager.
		if (progressIndicator == null) {
			progressIndicator = new ProgressManager(
					findView(R.id.map_server_download_horiz_bar));
		}
		return progressIndicator;
	}

	@Override
	public final void initControllerView(Bundle savedInstanceState) {
		// Restores the progress bar's saved state before the base setup runs; the bundle is null
		// on a first launch and is passed on unchanged.
		ProgressManager progress = (ProgressManager) getProgressManager();
		if (progress != null) {
			progress.restoreState(savedInstanceState);
		}
		super.initControllerView(savedInstanceState);
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		// The MapView API requires lifecycle and low-memory events to be forwarded by its host.
		if (mapView != null) {
			mapView.onLowMemory();
		}
	}

	@Override
	public void onDestroy() {
		// Pooled markers are released first, then the shared singleton icon cache is emptied, and
		// only then is the MapView destroyed.
		if (markerFactory != null) {
			markerFactory.clear();
		}
		MarkerIconCache.getInstance().clearCache();
		if (mapView != null) {
			mapView.onDestroy();
		}
		super.onDestroy();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The attached flag decides in restoreSavedState whether a saved route may be rebuilt, and
		// it is exposed through isAttached.
		attached = true;
		if (mapController != null) {
			// mapController is still null on the first attach, because it is created later in
			// onCreateView.
			mapController.updateRoute();
		}
	}

	@Override
	public void onDetach() {
		if (mapController != null) {
			// The presenter is released while the flag still reads attached.
			mapController.release();
		}
		attached = false;
		super.onDetach();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResultReceived(int requestCode, int resultCode, Intent data) {
		// Every result marks needsRefresh, whatever the request code; the extras decide the rest.
		needsRefresh = true;
		if (data != null) {
			// An action result reloads branches immediately and stores the action, which onResume
			// then runs.
			if (data.hasExtra("MAP_OBJECT_ACTION_TAG")) {
				((MapActivity) getController()).loadBranches();
				pendingAction = (SearchState) data.getSerializableExtra("MAP_OBJECT_ACTION_TAG");
			}
			if (data.hasExtra("MAP_OBJECT_FILTER_TAG")) {
				// A filter result hands its service filter and category filter to the controller.
				FilterParams params = (FilterParams) data.getSerializableExtra("MAP_OBJECT_FILTER_TAG");
				((MapActivity) getController()).setClientData(params.getServiceFilter(), params.getCategoryFilter());
			}
		}
		super.onResultReceived(requestCode, resultCode, data);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Reads back the localisation-warning flag; any exception here is only printed, so view
		// creation continues.
		try {
		if (savedInstanceState != null) {
			((MapActivity) getController()).setLocalisationWarningShown(savedInstanceState
					.getBoolean("LOCATION_DIALOG_DISPLAYED"));
		}
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		// Inflated with a null parent, so the layout's root gets no layout params from a
		// container; the result is kept in the container field and returned.
		this.container = (ViewGroup) inflater.inflate(
				R.layout.map_view_layout, null);
		mapView = (MapView) this.container
				.findViewById(R.id.google_map_view);
		// MapView.onCreate must receive the bundle before the map is used, and MapsInitializer
		// prepares the Maps classes; if Play services are missing, the error is only printed.
		mapView.onCreate(savedInstanceState);
		try {
			MapsInitializer.initialize(getActivity().getApplicationContext());
		} catch (GooglePlayServicesNotAvailableException exception) {
			exception.printStackTrace();
		}
		// The presenter is created before the pool because MarkerPool is built around it;
		// initControllerView then runs the progress restore and base setup.
		mapController = new MapPresenter(this);
		markerFactory = new MarkerPool(mapController);
		initControllerView(savedInstanceState);
		// Without this, onCreateOptionsMenu is never called for this fragment.
		setHasOptionsMenu(true);
		return this.container;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        eMobileBankingApp.getModules().get(MapActivityConfig.configName);
        // Builds one of two menus: with a route, only the hide-route item; otherwise the
        // nearest-objects list (new-window drawer mode), find-me, filter and search items.
        // hideRoute and recenterOnLocation invalidate the menu so it is rebuilt.
        if( routeController != null && routeController.hasPoints() )
        {
            // Each item uses the same number as both id and order, so the items sort by id: list
            // 1888, find-me 1900, filter 1901, search 1902.
            MenuItem hideRouteItem = menu.add( Menu.NONE, 1989, 1989, getString(R.string.IDS_MAP_ACTIONBAR_HIDE_ROUTE) )
                    .setIcon( ResourceHelper.getThemeResourceId(getActivity(), R.attr.ic_map_bar_hideroute ));
            hideRouteItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            hideRouteItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                public boolean onMenuItemClick( MenuItem item )
                {
                    hideRoute();
                    return true;
                }
            });
        }
        else
        {
        	if (config.getDrawer().getMode() == DrawerMode.NEW_WINDOW) {

				MenuItem showAllItem = menu.add(Menu.NONE, 1888, 1888,
						getString(R.string.IDS_NEAREST_OBJECTS_LIST))
						.setIcon(ResourceHelper.getThemeResourceId(
                                getActivity(),
								R.attr.ic_map_nearest_list));
				showAllItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
				showAllItem
						.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
							public boolean onMenuItemClick(MenuItem item) {
								showNearestObjects();
								return true;
							}

						});
			}
            // Find-me depends on isTrafficVisible, the same flag that hides the on-map location
            // button in onViewRefresh, so only one of the two is offered.
            if( config.isTrafficVisible() )
            {
	            MenuItem findMe = menu.add( Menu.NONE, 1900, 1900, getString(R.string.IDS_MAP_FIND_ME) );
	            findMe.setIcon( ResourceHelper.getThemeResourceId(getActivity(), R.attr.center_map_menu_option_selector ));
	            findMe.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
	            	public boolean onMenuItemClick( MenuItem item )
	                {
	                    recenterOnLocation();
	                    return true;
	                }
	            });
	            findMe.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            }
			// The filter item appears only when the screen was opened with a null or empty
			// PARAMETR argument.
			if (StringUtils.isNullOrEmpty(getArguments()
					.getString("PARAMETR"))) {
				MenuItem filterItem = menu
						.add(Menu.NONE, 1901 , 1901,
								getString(R.string.IDS_MAPS_FILTER))
						.setIcon(
								ResourceHelper.getThemeResourceId(
                                        getActivity(),
										R.attr.ic_map_bar_filter));
				filterItem.setOnMenuItemClickListener(new OptionsMenuClickListener(
						this));
				filterItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
			}
	        MenuItem findItem = menu.add( Menu.NONE, 1902, 1902,(getString(R.string.IDS_MAP_ACTIONBAR_FIND)))
	                .setIcon(ResourceHelper.getThemeResourceId( getActivity(), R.attr.ic_maps_bar_search ));
	        findItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
	        findItem.setOnMenuItemClickListener( new MenuItem.OnMenuItemClickListener() {
	            public boolean onMenuItemClick( MenuItem item )
	            {
	                toggleSearchBar();
	                return true;
	            }
	        } );

            eMobileBankingApp.getModules().get(MapActivityConfig.configName);
            MapActivityConfig.isFullscreen();
        }

		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// For item 1887, the visible map centre is sent to the controller. If accepted, the route
		// screen opens; if refused, a server-unavailable toast is shown. Exceptions go to
		// ErrorReporter with code 5084, and unhandled cases fall through to super.
		if (item.getItemId() == 1887) {
			LatLng mapCenter = mapController.getRegion().center;
			try {
				if (((MapActivity) getController())
						.sendLocation(mapCenter)) {
					if (startRouteActivity()) {
						return true;
					}
				} else {
					Toast.makeText(
							getActivity(),
							getString(R.string.IDS_MAP_SERVER_SETTING_UNAVAILABLE),
							Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				ErrorReporter.showError(e, 5084);
			}
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onQueryTextChange(String query) {
		// Returning false leaves every text change to default handling; searching happens only on
		// submit.
		return false;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		// Only a non-empty query is handled: the keyboard is hidden using the search field's
		// token, and the search runs on a background thread.
		if (!StringUtils.isNullOrEmpty(query)) {
			((InputMethodManager) getActivity().getSystemService(
					Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
					searchEdit.getWindowToken(), 0);
			searchAddress(query);
			return true;
		}
		return false;
	}

	/**
	 * The search bar views are looked up in onViewRefresh and stay null until then.
	 */
	protected ViewGroup searchLayout = null;
	protected EditText searchEdit = null;
	protected Button searchButton = null;
	protected ListView drawerList = null;
	protected SlidingDrawer drawer = null;
	protected ProgressBar drawerProgress = null;
	public boolean needsRefresh;
	/**
	 * Created in initDrawer or buildContent, whichever runs first, and reused afterwards.
	 */
	protected ObjectListAdapter listAdapter;

	/**
	 * Created in onCreateView; most methods here use it without a null check.
	 */
	public MapPresenter mapController;
	protected RouteOverlay routeController;
	/**
	 * Created in onViewRefresh and registered with the presenter as a refreshable.
	 */
	public MapMarkerManager mapObjectLayer;

	public MapView mapView;

	/**
	 * Resolved from the service locator when the fragment is constructed.
	 */
	protected MapActivityConfig config = ServiceLocator.createService(MapActivityConfig.class);

	protected SearchState pendingAction;
	private MarkerPool markerFactory;
	private ProgressManager progressIndicator;

	/**
	 * Index of the chosen layer in the layers dialog (0 or 1), mapped to a presenter call by
	 * applyLayerType.
	 */
	int layerType = 0;

	private ImageView layersButtonImage = null;
	private ImageView locationButtonImage = null;

	/**
	 * Bound to this fragment; scheduleRefresh posts to it.
	 */
	private Handler handler2 = new MapHandler(this);

	public final boolean isDialogVisible()
	{
		return dialogVisible;
	}

	private boolean attached;

	public final boolean isAttached()
	{
		return attached;
	}

	public final void scheduleRefresh()
	{
		// Posts message 1 after 500 ms; repeated calls queue separate messages, because the
		// handler does not merge them.
		handler2.sendEmptyMessageDelayed( 1, 500L );
	}

	public final MapMarker createObjectFor( app.map.marker.MapObject marker )
	{
		// Needs markerFactory and mapController, both created in onCreateView.
		return markerFactory.createMarkerForPlace( marker, getActivity(), mapController.getMap() );
	}

	public final MapMarker createObjectById( int objectId )
	{
		return markerFactory.createMarker( getActivity(), mapController.getMap(), objectId );
	}

	/**
	 * Hides the keyboard with HIDE_NOT_ALWAYS, whereas onQueryTextSubmit passes 0.
	 */
	@Override
	protected final void hideKeyboardFromToken( IBinder windowToken )
	{
		((InputMethodManager) getActivity().getSystemService(
				Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
				windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	@Override
	public final void receiveMessage( WindowMessage message )
	{
		// While the activity is finishing, every message goes to the base handler. Otherwise,
		// progress messages with QUERY_ID 3 in sliding-drawer mode toggle the drawer spinner, and
		// all others use the horizontal bar. Any exception is reported with code 5023.
		try {
			if (!getActivity().isFinishing()) {
				switch (message.getMsgType()) {
				case WindowMessage.MSG_SHOW_PROGRESS:
					// Bundle.getInt returns 0 when the key is absent, so a show message without
					// QUERY_ID uses the bar.
					if (message.getBundle().getInt("QUERY_ID") == 3
							&& config.getDrawer().getMode() == DrawerMode.SLIDING_DRAWER) {
						setDrawerLoading(true);
					} else {
						getProgressManager().showProgress();
					}
					eMobileBankingApp.getInstance().resumeLifecycle();
					break;
				case WindowMessage.MSG_HIDE_PROGRESS:
					// The hide path checks for the key and uses -1 when it is absent, so a hide
					// message without QUERY_ID also goes to the bar.
					if ((message.getBundle().containsKey("QUERY_ID") ? message.getBundle().getInt("QUERY_ID") : -1) == 3
							&& config.getDrawer().getMode() == DrawerMode.SLIDING_DRAWER) {
						setDrawerLoading(false);
					} else {
						getProgressManager().hideProgress();
					}
					eMobileBankingApp.getInstance().stopLifecycle();
					break;
				default:
					super.receiveMessage(message);
					break;
				}
			} else {
				super.receiveMessage(message);
			}
		} catch (Exception e) {
			ErrorReporter.showError(e, 5023);
		}
	}

	@Override
	protected final void onViewRefresh( boolean reload )
	{
		// Runs after the view is created: it wires the buttons, the search bar and the drawer,
		// creates the marker layer and route overlay, and sets the initial camera.
		setTitleRes(R.string.IDS_MAPS_TITLE);
		layersButtonImage = (ImageView) ((LinearLayout) findView(R.id.map_layers_button))
				.findViewById(R.id.map_layers_imageview);
		layersButtonImage.setOnClickListener(new View.OnClickListener() {
			public void onClick( View view )
			{
				showLayersDialog();
			}
		});
		LinearLayout locationButton = (LinearLayout) findView(R.id.map_location_button);
		locationButtonImage = (ImageView) locationButton.findViewById(R.id.map_location_button_imageview);
		locationButtonImage.setOnClickListener(new LocationClickListener(this));
		// The on-map location button is hidden when traffic is visible, because the menu then
		// offers find-me instead.
		if (config.isTrafficVisible()) {
			locationButton.setVisibility(View.GONE);
		} else {
			locationButton.setVisibility(View.VISIBLE);
		}
		searchLayout = (ViewGroup) findView(R.id.map_search_layout);
		searchEdit = (EditText) findView(R.id.map_search_edit_text);
		searchEdit.setHint(R.string.IDS_MAPS_ENTER_ADDRESS);
		searchButton = (Button) findView(R.id.map_search_button_ok);
		searchButton.setOnClickListener(new SearchClickListener(this));
		initDrawer();
		mapController.showPin();
		mapController.getMap().a(true);
		mapController.setPositionListener(new MapClickListener(this));
		// The layer must exist before the route overlay and listeners, because refreshMapObjects
		// and updateRouteState use both.
		mapObjectLayer = new MapMarkerManager(this);
		mapController.addRefreshable(mapObjectLayer);
		routeController = new RouteOverlay(this);
		mapController.getMap().a(new MapReadyListener(this));
		mapController.setMapListener(new MapLongClickListener(this));
		mapController.setRegionListener(new MapMoveListener(this));
		// The resources hold micro-degrees, so dividing by 1E06 gives degrees: 10500000 becomes
		// 10.5.
		mapController.moveCamera(new LatLng(getResources().getInteger(R.integer.map_center_latitude_1E6) / 1E06,
				getResources().getInteger(R.integer.map_center_longitude_1E6) / 1E06), false);
		int zoom = getResources().getInteger(R.integer.default_map_zoom_lvl);
		// The zoom is applied after the camera move, using the default level from resources.
		mapController.setZoom(zoom);
		((MapActivity) getController()).showLocalisationWarning(getActivity());
	}

	public final void toggleSearchBar()

	{
		// Chooses the slide direction from the current visibility: a bar that is GONE slides in,
		// any other state slides out.
		if (searchLayout.getVisibility() == View.GONE) {
			Animation animation = ActivityTransitions.createSlideAnimation(searchLayout, true);
			searchLayout.startAnimation(animation);
		} else {
			Animation animation = ActivityTransitions.createSlideAnimation(searchLayout, false);
			searchLayout.startAnimation(animation);
		}
	}

	@Override
	protected final BaseController createController( Bundle savedInstanceState )
	{
		// The controller is always a MapActivity, which is why every getController call here casts
		// to it.
		return new MapActivity(savedInstanceState);
	}

	protected MapState savedState;

	@Override
	protected final void onControllerReady(Bundle savedInstanceState) {
		super.onControllerReady(savedInstanceState);
		// Only a non-null bundle produces a savedState; onResume applies it.
		if (savedInstanceState != null){
			savedState = new MapState(savedInstanceState);
			savedState.restoreState();
		}
	}

	/**
	 * Sets up the sliding drawer with the object list.
	 */
	protected void initDrawer() {
		// The adapter survives refreshes. Only sliding-drawer mode looks up drawerList and wires
		// the listeners; in other modes drawerList is never assigned, so setDrawerLoading does
		// nothing.
		if (listAdapter == null) {
			listAdapter = new ObjectListAdapter(getActivity());
		}
		drawerProgress = (ProgressBar) findView(R.id.map_sliding_drawer_progress);
		drawer = (SlidingDrawer) findView(R.id.map_sliding_drawer);
		if ( config.getDrawer().getMode() == DrawerMode.SLIDING_DRAWER )
		{
			drawer.setOnDrawerOpenListener( new DrawerOpenListener(this) );
			drawer.setOnDrawerCloseListener( new DrawerCloseListener(this) );
            drawerList = (ListView) findView(R.id.map_sliding_drawer_listview);
 			// The list stays hidden until the controller has branches loaded.
 			if (((MapActivity) getController()).getBranches() != null) {
 				drawerList.setVisibility(View.VISIBLE);
 			} else {
 				drawerList.setVisibility(View.GONE);
 			}
 			listAdapter.setListener( (MapActivity) getController() );
 			drawerList.setAdapter(listAdapter);
 			drawerList.setOnItemClickListener(new DrawerItemClickListener(this));
 			drawer.setVisibility(View.VISIBLE);
 		}
 		else
 		{
 			drawer.setVisibility(View.GONE);
 		}
	}

	private void setDrawerLoading( boolean loading )
	{
		// Both views exist only after initDrawer has run in sliding-drawer mode; before that, this
		// call does nothing.
		if (drawerProgress != null && drawerList != null) {
			if (loading) {
				drawerProgress.setVisibility(View.VISIBLE);
				drawerList.setVisibility(View.GONE);
			} else {
				drawerProgress.setVisibility(View.GONE);
				drawerList.setVisibility(View.VISIBLE);
			}
		}
	}

	public final void showNearestObjects() {
		// The start point is the selected point, then the search location, then the centre of the
		// visible region.
		LatLng location = currentLocation();
		if ( location == null && mapController.getRegion() != null)
			location = mapController.getRegion().center;
		if ( location != null ) {
			// A null key means no request parameters could be built, so a server-unavailable toast
			// is shown instead.
			PackageKey key = ((MapActivity) getController()).createLocationParams( location );
			if( key != null )
			{
				WindowLauncherBuilder builder = eWindowManager
						.newBuilder( 7206 );
				builder.withObject( "PARAMETR", key );
				MapActivity activity = (MapActivity)getController();
				FilterParams params = new FilterParams();
				// The current service and category filters travel along as PARAMETR_SECOND, and
				// the window is opened with request code 99.
				params.setServiceFilter(activity.clientData);
				params.setCategoryFilter(activity.clientInfo);
				builder.withObject( "PARAMETR_SECOND", params );
				((MapActivity)getController()).launchWindowForResult( builder, 99 );
			}
			else
			{
			Toast.makeText( getActivity(), getString( R.string.IDS_MAP_SERVER_SETTING_UNAVAILABLE ),
					Toast.LENGTH_SHORT ).show();
			}
		}
		else
		{
			Toast.makeText( getActivity(), getString( R.string.IDS_MAPS_THERE_IS_NO_STARTING_POINT ),
					Toast.LENGTH_SHORT ).show();
		}
	}

	@Override
	protected final void buildContent( BuildReason arg0 )
	{
		// Each build refreshes markers, reapplies the layer type and feeds loaded branches to the
		// list adapter.
		refreshMapObjects();
		applyLayerType();
		List<MapPointRecord> branches = ((MapActivity) getController()).getBranches();
		if (branches != null) {
			if (listAdapter == null) {
				listAdapter = new ObjectListAdapter(getActivity());
			}
			listAdapter.setItems(branches);
		}
	}

	private void refreshMapObjects()
	{
		// With no selected id and no route, all markers are shown. Otherwise the layer is cleared
		// and only markers whose id equals selectedObjectId are added; for example, an id of A
		// with markers A, B and C leaves only A.
		List<app.map.marker.MapMarker> branches = ((MapActivity) getController()).getMarkers();
		// A non-null mapObjectLayer means onViewRefresh has run, so routeController is set as
		// well.
		if (branches != null && mapObjectLayer != null) {
			if (selectedObjectId == null && !routeController.hasPoints()) {
				mapObjectLayer.setObjects( branches, getResources() );
			} else {
				mapObjectLayer.clear();
				app.map.marker.MapMarker marker = null;
				for (app.map.marker.MapMarker record : branches) {
					if (record.getId().equals(selectedObjectId)) {
						marker = record;
						selectedObject = marker;
						mapObjectLayer.addObject( marker, getResources() );
					}
				}
			}
			// The route state is reapplied after the layer changes, because it may remove pins
			// from the layer.
			updateRouteState();
			mapObjectLayer.showSelectedInfo();
			mapController.invalidateMap();
		}
	}

	final void updateRouteState()
	{
		boolean markerHidden = false;
		// update pin
		routeController.setVisible( false );
        String branchId = routeController.getLabel();
		if (!(branchId == null || branchId == "")) {
            app.map.marker.MapMarker selectedObject = ((MapActivity) getController()).findMarker( branchId );
            if( selectedObject != null )
            {
                MapMarker pin = mapObjectLayer.findMarkerByObject( selectedObject );
                if( pin != null )
                {
                    mapObjectLayer.removeAllExcept( pin );
                    pin.setSelected( config.isSearchEnabled() );
                    if( routeController.getPin() != null )
                    {
                        // The info window opens only when the route overlay already has its own
                        // pin.
                        pin.showInfoWindow();
                    }
                    markerHidden = true;
                }
            }
			}
		routeController.setVisible( !markerHidden );
	}

	private void clearSelection()
	{
		// Drops the selected id and marker and clears the route overlay, so the next refresh shows
		// all markers.
		selectedObjectId = null;
		selectedObject = null;
		routeController.clear();
	}

	private void selectObject(String routeBranchId) {
		// Shows the route pin for the marker found by id, then fills in the pin's details from
		// markers first and branches second. A branch with the same id overrides the marker's
		// phone, name and address and makes the pin clickable.
		routeController.showRoutePin(((MapActivity) getController()).findMarker(routeBranchId));

		MapMarker pin = routeController.getPin();
		if (routeBranchId != null && pin != null) {
            List<MapPointRecord> branches = ((MapActivity) getController()).getBranches();
            List<app.map.marker.MapMarker> markers = ((MapActivity) getController()).getMarkers();
			boolean clickable = false;
			String phone = null;
			String name = null;
			String address = null;
			if (markers != null) {
				for (app.map.marker.MapMarker record : markers) {
					if (record.getId().equals( routeBranchId )) {
						phone = record.getPhone();
						name = record.getName();
						address = record.getAddress();
						// For a marker record, clickable comes from its flag 1.
						clickable = record.hasFlag( (byte) 1 );
					}
				}
			}
			if( branches != null )
			{
                for( MapPointRecord branch : branches )
				{
					if( branch.getId().equals( routeBranchId ) )
					{
						phone = branch.getPhone();
						name = branch.getName();
						address = branch.getAddress();
						clickable = true;
					}
				}
			}
            // The pin is configured only when a phone was found; if neither a name nor an address
            // was found, the overlay's updateLocation runs instead.
            if( phone != null )
            {
                pin.setObjectId( routeBranchId );
                pin.setIconType( phone, getActivity() );
                pin.setClickable( clickable );
                pin.setSelected( config.isSearchEnabled() );
                if( name != null )
                {
                    pin.setTitle( name );
                }
                if( address != null )
                {
                    pin.setSnippet( address );
                }
                if( name == null && address == null )
                {
                    routeController.updateLocation();
                }
			}
			// The label is set even when no details were found, and updateRouteState uses it to
			// find the pin.
			routeController.setLabel(routeBranchId);
		} else {
			routeController.updateLocation();
		}
	}

    protected final void searchAddress( final String value )
    {
		// Each call starts its own named thread running AddressSearchRunnable with this fragment
		// and the query, which keeps the search off the UI thread.
		Thread thread = new Thread( new AddressSearchRunnable(this, value), "online map thread" );
		thread.start();
	}

    public final void selectObjectAt( LatLng location, String objectId )
    {
        // Any route and selection are dropped, the camera centres on the object, and its popup id
        // is selected.
        clearSelection();
        mapController.moveCamera( location, true );
        mapObjectLayer.setSelectedId( objectId );
        if( config.getDrawer().getMode() == DrawerMode.SLIDING_DRAWER )
        {
        	if( drawer.isOpened() )
            {
                drawer.close();
            }
        }
    }

    public final void selectLocation( LatLng location, String branchId )
	{
		// The id is set before selectObject, which reads it to configure the route pin.
		selectedObjectId = branchId;
		selectedObject = null;
		LatLng currentLocation = currentLocation();
		// The route runs from the current start point to the given location. Without a start
		// point, only a toast appears and no route is built.
		if( currentLocation != null )
		{
			routeController.setFrom( currentLocation );
			routeController.setTo( location );
			selectObject( branchId );
			updateRouteState();
			routeController.startTask();
            try {
            	MapActivity controller = ((MapActivity) getController());
				// Sending the start point to the controller is best-effort: any exception is only
				// printed, and the route task has already started.
				controller.sendLocation( currentLocation );
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		else
		{
			Toast.makeText( getActivity(), getString( R.string.IDS_MAPS_THERE_IS_NO_STARTING_POINT ),
					Toast.LENGTH_SHORT ).show();
		}

        // In sliding-drawer mode, an open drawer is closed whether or not a route was built.
        if( config.getDrawer().getMode() == DrawerMode.SLIDING_DRAWER )
        {
        	if( drawer.isOpened() )
            {
                drawer.close();
            }
        }
	}

	public final LatLng currentLocation()
	{
		// A selected point takes priority over the search location; null means neither is known.
		if( mapController.hasSelectedPoint() )
		{
			return mapController.getSelectedPoint();
		}
		else if( mapController.getSearchLocation() != null )
		{
			return mapController.getSearchLocation();
		}
		return null;
	}

    protected final void recenterOnLocation()
    {
       // Does nothing until a search location exists. If the pin's info window is open, the
       // selection and route are dropped, markers are refreshed, the viewport is reported and the
       // menu is rebuilt; the camera then moves to the current location.
       if( mapController.getSearchLocation() != null )
        {
            mapController.clearSelection();
            MapMarker selected = mapController.getPin();
            if( selected.isInfoWindowShown() )
            {
                clearSelection();
                refreshMapObjects();
                try
                {
                    ((MapActivity) getController()).updateViewport( mapController.getRegion(), true );
                }
                catch( Exception e )
                {
                    ErrorReporter.showError( e, 5383 );
                }
                getActivity().supportInvalidateOptionsMenu();
            }
            mapController.focusCurrentLocation();
        }
    }

    public final void hideRoute()
    {
        clearSelection();
        // The menu is rebuilt so that onCreateOptionsMenu checks the route points again.
        getActivity().supportInvalidateOptionsMenu();
        try
        {
            ((MapActivity) getController()).updateViewport( mapController.getRegion(), true );
        }
        catch( Exception e )
        {
            ErrorReporter.showError( e, 5383 );
        }
    }

	protected final void showLayersDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(R.string.IDS_MAPS_MAP_LAYERS);
		// The dialog offers two entries, preselects the current layerType and hands the choice to
		// DialogChoiceListener.
		builder.setSingleChoiceItems(new CharSequence[] {
				getString(R.string.IDS_MAPS_TITLE),
				getString(R.string.IDS_MAPS_SATELLITE) }, layerType,
				new DialogChoiceListener(this));
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	final void applyLayerType() {
		// Layer 0 calls moveToZoom(1) and layer 1 calls moveToZoom(2); any other value leaves the
		// map unchanged.
		switch (layerType) {
		case 0:
			mapController.moveToZoom(1);
            break;
		case 1:
			mapController.moveToZoom(2);
            break;
		default:
			break;
		}
	}

	private boolean startRouteActivity() {
		try {
			WindowLauncherBuilder builder = eWindowManager
					.newBuilder(-3985);
			MapActivity activity = ((MapActivity) getController());
			LatLng location = mapController.getSearchLocation();
			if (location != null) {
				// Coordinates travel as micro-degree integers, and the cast truncates toward zero:
				// 10.5 becomes 10500000 and -0.25 becomes -250000.
				int latitude = (int) (location.latitude * 1e6);
				int longtitude = (int) (location.longitude * 1e6);
				builder.withInt("LAT", latitude);
				builder.withInt("LON", longtitude);
				builder.withObject("PKG_INFO", activity
						.createBranchParams());
				activity.launchWindow(builder);
			} else {
				Toast.makeText(
						getActivity(),
						getString(R.string.IDS_MAPS_THERE_IS_NO_STARTING_POINT),
						Toast.LENGTH_SHORT).show();
			}
			// Returns true even when only the no-start-point toast was shown; it returns false
			// only after an exception, which is reported with code 5543.
			return true;
		} catch (Exception e) {
			ErrorReporter.showError(e, 5543);
		}
		return false;
	}

	protected final void launchWindow(String parameter) {
		WindowLauncherBuilder builder = eWindowManager
				.newBuilder(3334);
		// Opens window 3334 with the given string as PARAMETR.
		builder.withObject("PARAMETR", (Object) parameter);
		((MapActivity) getController()).launchWindow(builder);
	}

}
