/*
 * Drives the online map. It loads the search filters ("MS"), requests markers for the visible
 * region ("MM") through MapRegionRequest and nearby list points ("ML") through point requests.
 * onData stores the results in mapObjects and listObjects for the activity. Region requests are
 * sent only once both filter fields are set, and mapRegion holds the last answered region so
 * loadRegion can skip covered areas. pendingObjectKey keeps a requested key until the next marker
 * data arrives, when selectObject runs again for it on the UI thread.
 */
package eu.pelravex.mobilebanking.ui.onlinemap;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.maps.GeoPoint;

import account.summary.AccountGroup;
import app.map.location.MapPointLayers;
import app.map.location.MapPointRecord;
import app.map.location.MapPointSpec;
import app.map.marker.MapMarker;
import app.map.marker.MapMarkerGenerator;
import app.offline.PackageKey;
import app.offline.PackageRegistry;
import app.products.ServiceCalls;
import app.query.QueryCollection;
import app.query.QueryContext;
import app.query.Request;
import app.resources.StringIds;
import app.transfer.template.TransferTemplateSpec;
import app.util.LocationUtils;
import app.util.ResourceHelper;
import client.ClientSession;
import codec.DelimitedList;
import codec.LongBitSet;
import dialog.DialogMessage;
import eu.pelravex.base.mobilebanking.ui.base.LaunchWindowMessage;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import mapfilter.FilterParams;

import java.util.List;

public final class OnlineMapPresenter extends OnlineMapPresenterBase {
	private List mapObjects;
	private List listObjects;
	private boolean reloadRequested;
	public LongBitSet searchSettings;
	public DelimitedList searchTypeSettings = null;
	private MapRegionRequest regionRequest;
	private MapRegion mapRegion;
	public String pendingObjectKey = null;

	{
		// Runs before any constructor body, so the data source starts with limit 2 and its "MS"
		// package already queued.
		dataSource.getQuery().setProgressTotal(2);
		dataSource.enqueue("MS", null);
	}

	/**
	 * The key stays pending even when a point is found, so the next marker data runs selectObject
	 * for it again.
	 */
	private void focusObject(String key) {
		pendingObjectKey = key;
		GeoPoint point = findPoint(key);

		if (point != null) {
			eOnlineMapActivity activity = (eOnlineMapActivity) getActivityContext();
			activity.showSearchResult(point, key);
		}
	}

	/**
	 * Markers are searched first, and list points only if no marker matched; within each list the
	 * last match wins.
	 */
	private GeoPoint findPoint(String key) {
		GeoPoint point = null;

		if (mapObjects != null) {
			for (MapMarker o : (List<MapMarker>) mapObjects) {
				if (o.getId().equals(key)) {
					point = o.toGeoPoint();
				}
			}
		}

		if (point == null && listObjects != null) {
			for (MapPointRecord list : (List<MapPointRecord>) listObjects) {
				if (list.getId().equals(key)) {
					point = list.toGeoPoint();
				}
			}
		}

		return point;
	}

	/**
	 * Each path that opens the map does so through a new presenter instance. If the maps library
	 * class cannot be loaded, only the not-supported dialog is shown. Without stored location
	 * consent, a question dialog is shown instead.
	 */
	public static void open() {
		final WindowController controller = eMobileBankingApp.getInstance()
				.getMainWindow().getHost().getWindowController();

		try {
			Class.forName("com.google.android.maps.MapActivity");
		} catch (ClassNotFoundException e) {

			controller
					.getNavigator()
					.showDialogWithListener(
							ResourceHelper.getString(StringIds.IDS_CAUTION),
							ResourceHelper.getString(StringIds.IDS_MAPS_NOT_SUPPORTED),
							new MapsNotSupportedListener());

			return;
		}

		if (eMobileBankingApp.getSession().isLocationAllowed()) {
			new OnlineMapPresenter().checkConnectionAndOpen();
		} else {

			String appName = ResourceHelper.getString(StringIds.IDS_APP_NAME);
			String message = ResourceHelper.getFormattedString(
					StringIds.IDS_QUESTION_ABOUT_PERMISSION,
					new String[] { appName });

			controller.getNavigator().showDialogWithTexts(
					ResourceHelper.getString(StringIds.IDS_MSG_Question), message,
					new LocationPermissionListener(), "OK",
					ResourceHelper.getString(StringIds.IDS_ANSWER_DONT_ALLOW));
		}
	}

	private boolean isSettingsLoaded() {
		return searchSettings != null && searchTypeSettings != null;
	}

	@Override
	public final Intent createIntent(final Context context) {
		return new Intent(context, eOnlineMapActivity.class);
	}

	/**
	 * A null point is ignored, and progress total 3 keeps onResponse from treating this as a
	 * region request.
	 */
	public final void sendPointRequest(final GeoPoint point) {
		if (point != null) {
			final QueryCollection collection = new QueryCollection();
			collection.insertItem(buildPointRequest(point));
			collection.setListenerOnly(dataSource);
			collection.setProgressTotal(3);
			collection.refresh(true);
		}
	}

	public final void setSettings(final LongBitSet settings,
			final DelimitedList typeSettings) {
		searchSettings = settings;
		searchTypeSettings = typeSettings;

		// New filters re-request the last answered region, and nothing is sent while no region has
		// been answered yet.
		if (isSettingsLoaded() && mapRegion != null) {
			regionRequest = new MapRegionRequest(this, mapRegion);
			try {
				if (regionRequest != null) {
					regionRequest.refresh(true);
				}
			} catch (Exception e) {
				ErrorReporter.showError(e, 5387);
			}
		}
	}

	@Override
	public final void launchWindow(final WindowLauncherBuilder builder) {
		sendMessage(new LaunchWindowMessage(builder));
	}

	@Override
	public final void launchWindowForResult(final WindowLauncherBuilder builder,
			final int errorCode) {
		// Failures are reported with the caller's errorCode instead of propagating.
		try {
			launchWindow(builder);
		} catch (Exception e) {
			ErrorReporter.showError(e, errorCode);
		}
	}

	/**
	 * Outside the demo case, the call does nothing until both filters are loaded and region is
	 * non-null.
	 */
	public final void loadRegion(final MapRegion region, final boolean reloadAll) {

		// In demo mode, the first call fills mapObjects from generated markers and sends no
		// request; later calls take the branch below.
		if (eMobileBankingApp.getSettings().isDemoMode()
				&& this.mapObjects == null) {
			mapObjects = MapMarkerGenerator.generateTestMarkers(region);
			final Bundle bundle = new Bundle();
			dispatchBundle(bundle);

		} else if (isSettingsLoaded() && region != null) {

			// The stored region was widened by 30% when its request was built, so small pans stay
			// inside it. Stored south 49,700,000 and north 51,300,000 contain a view from
			// 49,800,000 to 50,800,000 (longitudes inside too), so at the same zoom without
			// reloadAll nothing is sent.
			if (this.mapRegion != null) {
				boolean isContained = mapRegion.north > mapRegion.south
						&& mapRegion.west < mapRegion.east
						&& mapRegion.north >= region.north
						&& (mapRegion.west <= region.west)
						&& (mapRegion.south <= region.south)
						&& (mapRegion.east >= region.east);

				if (isContained && mapRegion.zoom == region.zoom && !reloadAll) {
					return;
				}
			}

			regionRequest = new MapRegionRequest(this, region);
			regionRequest.refresh(true);
		}
	}

	/**
	 * Works like focusObject but leaves no pending key, so nothing happens later if the point is
	 * unknown now.
	 */
	public final void centerObject(final String key) {
		GeoPoint point = findPoint(key);
		if (point != null) {
			eOnlineMapActivity activity = (eOnlineMapActivity) getActivityContext();
			activity.showSearchResult(point, key);
		}
	}

	@Override
	public final void onData(final PackageRegistry pkg) {
		// One registry may carry several packages, and each one present is handled independently.
		if (pkg.containsPackage("MM", null)) {
			final MapMarkerGenerator list = (MapMarkerGenerator) pkg
					.getTable("MM", null, "MOI");

			if (list != null) {
				mapObjects = list.copyItems();

				String obj = pendingObjectKey;
				// The pending key is cleared before the runnable is posted so it is acted on once;
				// runOnUiThread runs it at once when already on the UI thread.
				pendingObjectKey = null;

				if (obj != null) {
					eOnlineMapActivity target = (eOnlineMapActivity) getActivityContext();
					target.runOnUiThread(new ShowObjectRunnable(this, obj));
				}

				eOnlineMapActivity activity = (eOnlineMapActivity) getActivityContext();
				if (activity != null && activity.isLocked()) {
					this.sendPointRequest(activity.getStartPoint());
				}
			}
		}

		// Filters arriving here are assigned directly rather than through setSettings, so this
		// branch triggers no region request.
		if (pkg.containsPackage("MS", null)) {
			final TransferTemplateSpec searchType = (TransferTemplateSpec) pkg
					.getTable("MS", null, "MST");
			if (searchType != null) {
				searchTypeSettings = searchType.joinEnabledKeys();
			}

			final AccountGroup searchSettings = (AccountGroup) pkg.getTable(
					"MS", null, "MSS");
			if (searchSettings != null) {
				this.searchSettings = searchSettings.buildIdList();
			}
		}

		if (pkg.containsPackage("ML", null)) {
			final MapPointSpec listResult = (MapPointSpec) pkg.getTable("ML",
					null, "MLI");
			listObjects = listResult.copyItems();
		}
	}

	@Override
	public final void onResponse(final QueryContext context) {
		final Request source = context.getSource();
		// Among the requests built here only MapRegionRequest uses progress total 1 (point
		// requests use 3, the data source query 2), so the cast holds. The region is stored only
		// once it has been answered.
		if (source.getProgressTotal() == 1) {
			mapRegion = ((MapRegionRequest) source).region;
		}

		super.onResponse(context);
	}

	/**
	 * The empty body means this presenter opens no form for a query collection.
	 */
	@Override
	public final void showForm(final QueryCollection collection) {
	}

	public final PackageKey buildPointRequest(final GeoPoint point) {
		final PackageKey request = createListRequest();
		// Longitude goes under ID and latitude under NAME, in degrees; e.g. latitudeE6 50,087,000
		// becomes 50.087.
		request.putValue(MapPointLayers.ID,
				Double.valueOf(point.getLongitudeE6() / 1.0E6));
		request.putValue(MapPointLayers.NAME,
				Double.valueOf(point.getLatitudeE6() / 1.0E6));
		return request;
	}

	public final void checkLocationEnabled(Context context) {
		// The dialog appears only when GPS and network location are both off.
		if (!LocationUtils.isGpsEnabled(context)
				&& !LocationUtils.isNetworkEnabled(context)) {
			String line1 = ResourceHelper.getString(StringIds.IDS_MAPS_LOCALISATION_DISABLED);

			DialogMessage message = new DialogMessage(
					ResourceHelper.getString(StringIds.IDS_INFORMATION), line1);
			message.setListener(new LocationSettingsListener(this));
			message.setPositiveText(ResourceHelper.getString(StringIds.IDS_SETTING_FORM_TITLE));
			message.setNegativeText(ResourceHelper.getString(StringIds.IDS_ACTIVATION_NEXT_BUTTON_LABEL));
			getNavigator().registerDialog(message, Integer.valueOf(1234));
		}
	}

	public final void selectObject(String key) {
		GeoPoint point = findPoint(key);

		if (point != null) {
			boolean found = false;

			if (mapObjects != null) {
				for (MapMarker o : (List<MapMarker>) mapObjects) {
					if (o.getId().equals(key)) {
						found = true;
						break;
					}
				}
			}

			// A key matching a loaded marker starts a route. A key known only from the list, or
			// not known at all, is focused and left pending until marker data arrives.
			if (found) {
				eOnlineMapActivity activity = (eOnlineMapActivity) getActivityContext();
				activity.startRoute(point, key);
			} else {
				focusObject(key);
			}
		} else {
			focusObject(key);
		}

		// The flag is set and a reload requested whichever branch ran, and isReloadRequested and
		// clearReload read and reset it.
		this.reloadRequested = true;

		try {
			requestReload();
		} catch (Exception e) {
			ErrorReporter.showError(e, 6124);
		}
	}

	public final void showRouteWindow() {
		try {
			WindowLauncherBuilder builder = eWindowManager.newBuilder(194);

			FilterParams params = new FilterParams();
			// The window receives the current filters, which are null if they have not loaded yet.
			params.setCategoryFilter(searchTypeSettings);
			params.setServiceFilter(searchSettings);
			builder.withObject("PARAMETR", params);

			launchWindow(builder);
		} catch (Exception e) {
			ErrorReporter.showError(e, 5388);
		}
	}

	public final List getMapObjects() {
		return mapObjects;
	}

	public final PackageKey createListRequest() {
		final PackageKey request = new PackageKey("ML");
		request.putValue(MapPointLayers.ADDRESS, Boolean.FALSE);
		request.putValue(MapPointLayers.ZOOM_LEVEL, searchTypeSettings);
		request.putValue(MapPointLayers.PHONE, searchSettings);
		return request;
	}

	public final List getListObjects() {
		return listObjects;
	}

	public final void clearReload() {
		reloadRequested = false;
	}

	public final boolean isReloadRequested() {
		return reloadRequested;
	}

	/**
	 * Reads a cached "ML" result without sending a request, and leaves listObjects as it is when
	 * the cache has none.
	 */
	public final void loadListObjects() {
		if (ClientSession.getInstance().getCache().contains(new PackageKey("ML", null))) {
			MapPointSpec listResult = (MapPointSpec) ServiceCalls.lookupOrNull(
					"ML", null, "MLI");

			if (listResult != null) {
				listObjects = listResult.copyItems();
			}
		}
	}
}
