/*
 * Backs the branch and ATM map by querying the server for client parameters and holding the
 * markers, the branch list and the last loaded viewport, then turning map events from MapFragment
 * into further queries. The MS package answers in onData with clientInfo and clientData, and
 * branch and viewport queries can only be built once both are set. Viewport loads go through
 * ViewportRequest, and onResponse records its widened region so later updateViewport calls can
 * skip areas already covered. MM data replaces the markers and may send the user's location, while
 * ML data replaces the branches.
 */
package app.dialog2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.maps.model.LatLng;

import app.util.LocationUtils;
import app.util.ResourceHelper;
import app.resources.StringIds;
import app.products.ServiceCalls;
import menu.WindowDescription;
import codec.DelimitedList;
import codec.LongBitSet;
import eu.pelravex.base.mobilebanking.ui.base.LaunchWindowMessage;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.bankingactivity.BankingController;
import app.transfer.template.TransferTemplateSpec;
import app.map.location.MapPointLayers;
import app.map.location.MapPointRecord;
import app.map.location.MapPointSpec;
import app.map.marker.MapMarker;
import app.map.marker.MapMarkerGenerator;
import account.summary.AccountGroup;
import mapfilter.FilterParams;
import app.offline.PackageKey;
import app.offline.PackageRegistry;
import converters.StringConverter;
import client.ClientSession;
import app.query.QueryCollection;
import app.query.QueryContext;
import app.query.Request;
import dialog.DialogMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Mapa oddzia³ów i bankomatów
 */
public class MapActivity extends BankingController
{
	/**
	 * Filled from the MSS table of the MS package via buildIdList, or by setClientData; it goes
	 * into every branch and viewport query, and none is built while it is null.
	 */
	public LongBitSet clientData;

	/**
	 * MapMarker items from the last MM response, or ten random markers in demo mode; null until
	 * the first load.
	 */
	private List markers;

	/**
	 * MapPointRecord items from the ML package, taken either from onData or from the session cache
	 * in loadBranches.
	 */
	private List branches;

	/**
	 * Informacja obszarze widoku, który by³ ostatnio za³adowany
	 */
	private MapRegion viewport;

	/**
	 * Set once the location-disabled dialog is registered, so it appears at most once until
	 * setLocalisationWarningShown(false) resets it.
	 */
	private boolean localisationWarningShown;

	private ViewportRequest viewportRequest;

	/**
	 * Joined enabled keys from the MST table of MS; hasClientInfo needs it together with
	 * clientData.
	 */
	public DelimitedList clientInfo = null;

	public MapActivity()
	{
		super(null);
	}

	/**
	 * Konstraktor
	 * @param aInBundle bundle
	 */
	public MapActivity(Bundle aInBundle)
	{
		super(aInBundle);

		//wywo³anie do serwera
		PackageKey aMPK = new PackageKey("MS");

		// If the bundle carries PARAMETR, it is passed to the MS query as its first string value.
		if (aInBundle.containsKey("PARAMETR"))
		{
			aMPK.putValue(new StringConverter(0), aInBundle
					.getString("PARAMETR"));
		}

		// The initial query counts two steps, and onResponse picks out viewport responses by a
		// total of one, so this total must differ from one.
		stateManager.getQuery().setProgressTotal(2);
		stateManager.enqueue(aMPK);

		try
		{
			// Asks for location consent only when the session has not yet allowed it;
			// PermissionDialogListener stores the answer and refreshes the map.
			if (!eMobileBankingApp.getSession().isLocationAllowed())
			{
				// Dodanie opisu aplikacji do pytania o zgode na lokalizacjê
				String appName = ResourceHelper
						.getString(StringIds.IDS_APP_NAME);
				String question = ResourceHelper.getFormattedString(
						StringIds.IDS_QUESTION_ABOUT_PERMISSION,
						new String[] { appName });

				PermissionDialogListener listener = new PermissionDialogListener(
						this);

				this.getNavigator()
						.showDialogWithTexts(
								ResourceHelper
										.getString(StringIds.IDS_MSG_Question),
								question,
								listener,
								"OK",
								ResourceHelper
										.getString(StringIds.IDS_ANSWER_DONT_ALLOW));
			}
		}
		catch (Exception ee)
		{
			// A failure while building the question only prints a stack trace and the map still
			// opens.
			ee.printStackTrace();
		}
	}

	/**
	 * Sprawdza czy mamy informacje o parametrach klienta
	 */
	private boolean hasClientInfo()
	{
		return clientData != null && clientInfo != null;
	}


	/**
	 * Searches markers first and branches only when no marker matched; neither loop stops early,
	 * so the last matching item in a list wins, and null comes back when no list has the id or
	 * both are null.
	 */
	private LatLng findBranchLocation(String location)
	{
		LatLng ret = null;

		if (markers != null)
		{
			for (Iterator i = markers.iterator(); i.hasNext();)
			{
				MapMarker im = (MapMarker) i.next();

				if (im.getId().equals(location))
				{
					ret = new LatLng(im.getLatitude(), im.getLongitude());
				}
			}
		}

		if (ret == null && branches != null)
		{
			for (Iterator i = branches.iterator(); i.hasNext();)
			{
				MapPointRecord im = (MapPointRecord) i.next();

				if (im.getKey().equals(location))
				{
					ret = new LatLng(im.getLatitude(), im.getLongitude());
				}
			}
		}

		return ret;
	}

	public final List getBranches()
	{
		return branches;
	}

	/**
	 * Reads branches from the session cache only when an ML package is already cached; otherwise
	 * branches keeps its value.
	 */
	public void loadBranches()
	{
		if (ClientSession.getInstance().getCache().contains(
				new PackageKey("ML", null)))
		{
			MapPointSpec spec = (MapPointSpec)ServiceCalls.lookupOrNull(
					"ML", null,
					"MLI");

			if (spec != null)
			{
				branches = spec.copyItems();
			}
		}
	}

	@Override
	@Deprecated
	public Intent createIntent(Context context)
	{
		return null;
	}
	/**
	 * Ustawia parametry filtrowania
	 * @param aFilter filtr
	 * @param aDPL filtr kategorii
	 */
	public final void setClientData(LongBitSet aFilter, DelimitedList aDPL)
	{
		clientData = aFilter;
		clientInfo = aDPL;

		// Once both filters are stored, an already known viewport is reloaded at once so the map
		// reflects the new filter; with no viewport yet, the next updateViewport does the load.
		if (hasClientInfo() && viewport != null)
		{
			viewportRequest = new ViewportRequest(this, viewport);

			try
			{
				if (viewportRequest != null)
				{
					viewportRequest.refresh(true);
				}
			}

			catch (Exception e)
			{
				ErrorReporter.showError(e, 5387);
			}
		}
	}


	@Override
	public final void launchWindow(WindowLauncherBuilder builder)
	{
		sendMessage(new LaunchWindowMessage(builder));
	}

	/**
	 * The request id routes no result; it only serves as the error code when the launch fails.
	 */
	@Override
	public final void launchWindowForResult(WindowLauncherBuilder builder, int reqestID)
	{
		try
		{
			launchWindow(builder);
		}
		catch (Exception e)
		{
			ErrorReporter.showError(e, reqestID);
		}
	}

	@Override
	public final void setDialogId(Integer _dialogId)
	{
	}


	/**
	 * Fokusuje na wybrany oddzia³
	 * @param pLocationID lokalizacja
	 */
	public final void focusBranch(String pLocationID)
	{
		// Unknown ids do nothing; unlike showBranch, this clears the current selection before
		// selecting.
		LatLng loc = findBranchLocation(pLocationID);

		if (loc != null)
		{
			MapFragment mapFragment = (MapFragment) getActivityContext();
			mapFragment.mapController.clearSelection();
			mapFragment.selectObjectAt(loc, pLocationID);
		}
	}

	/**
	 * Uaktualnia obszar widoku
	 * @param v
	 * @param aRefresh
	 */
	public final void updateViewport(MapRegion v, boolean aRefresh)
	{
		// In demo mode, ten random markers are made once inside the given region and handed on
		// through handleBundle; once markers is set, later calls take the branch below.
		if (eMobileBankingApp.getSettings().isDemoMode() && markers == null)
		{
			Random r = new Random();
			ArrayList l = new ArrayList();

			for (int i = 0; i < 10; ++i)
			{
				l.add(new MapMarker("Test " + i, "Test "+i, "Test " + i, "ic_maps_branche", v.north - r.nextDouble()
					* v.lngSpan, v.west + r.nextDouble() * v.latSpan));
			}

			markers = l;

			handleBundle(new Bundle());
		}
		else if (hasClientInfo())
		{
			// Sprawdzanie czy nowy cache nie jest podloaden do poprzedniego
			if (viewport != null
					&& (viewport.north > viewport.south && viewport.west < viewport.east)
					&& (viewport.north >= v.north && viewport.west <= v.west)
					&& (viewport.south <= v.south && viewport.east >= v.east)
					&& viewport.zoomLevel == v.zoomLevel && !aRefresh)
			{
				// The load is skipped when the stored region is a proper rectangle that fully
				// contains v at the same zoom and no refresh is forced. Example: stored north
				// 52.3, south 52.1, west 20.9, east 21.2 contains v with north 52.25, south 52.15,
				// west 21.0, east 21.1, so nothing is sent.
				return;
			}

			// The request widens v in place and sends it; viewport is only replaced in onResponse
			// once the answer arrives.
			viewportRequest = new ViewportRequest(this, v);
			viewportRequest.refresh(true);
		}

	}

	/**
	 * Metoda przetwarza dane z serwisu
	 * @param _collection Kolekcja
	 */
	@Override
	public void onData(PackageRegistry _collection)
	{

		// Each package present is handled on its own, so one response can update markers, client
		// filters and branches together.
		if (_collection.containsPackage("MM", null))
		{
			MapMarkerGenerator mmg = (MapMarkerGenerator) _collection
					.getTable("MM", null,
							"MOI");

			if (mmg != null)
			{
				markers = mmg.copyItems();

				MapFragment mapFragment = (MapFragment) getActivityContext();

				// While the map's dialog is open, fresh markers also trigger sending the current
				// location.
				if (mapFragment != null && mapFragment.isDialogVisible())
				{
					sendLocation(mapFragment.currentLocation());
				}
			}
		}

		if (_collection.containsPackage("MS", null))
		{
			TransferTemplateSpec tts = (TransferTemplateSpec) _collection
					.getTable("MS", null,
							"MST");

			if (tts != null)
			{
				clientInfo = tts.joinEnabledKeys();
			}

			AccountGroup a = (AccountGroup) _collection.getTable(
					"MS", null, "MSS");

			if (a != null)
			{
				clientData = a.buildIdList();
			}
		}

		if (_collection.containsPackage("ML", null))
		{
			MapPointSpec spec = (MapPointSpec)_collection.getTable(
					"ML", null,
					"MLI");

			if (spec != null)
			{
				branches = spec.copyItems();
			}
		}
	}

	@Override
	public final void onResponse(QueryContext response)
	{
		Request params = response.getSource();

		// ViewportRequest sets a progress total of one, while the constructor's query uses 2 and
		// sendLocation 3; that total picks out the responses that can be cast here.
		if (params.getProgressTotal() == 1)
		{
			//zapamiêtanie obszaru
			ViewportRequest vpr = (ViewportRequest) params;
			// The stored region is the widened one, so updateViewport later treats pans inside the
			// extra margin as already loaded.
			viewport = vpr.viewport;
		}

		super.onResponse(response);
	}

	@Override
	public void showForm(QueryCollection _collection)
	{
	}

	/**
	 * Wysy³a lokacjê u¿ytkownika
	 * @param location lokacja
	 */
	public final boolean sendLocation(LatLng location)
	{
		// Returns true also for a null location, when nothing is sent, and false only when
		// createBranchParams cannot build the query yet.
		boolean ret = true;

		if (location != null)
		{
			QueryCollection qc = new QueryCollection();
			PackageKey mpk = createBranchParams();

			if (mpk != null)
			{
				// location.c goes under ID and location.b under NAME, in the same order as
				// createLocationParams.
				mpk.putValue(MapPointLayers.ID, Double.valueOf(location.c));
				mpk.putValue(MapPointLayers.NAME, Double.valueOf(location.b));
	
				qc.insertItem(mpk);
				qc.setListenerOnly(stateManager);
				qc.setProgressTotal(3);
				qc.refresh(true);
			}
			else
			{
				ret = false;
			}
		}

		return ret;
	}

	/**
	 *
	 * Znajduje punkt na mapie
	 *
	 * @param aObjectId identyfiaktor bankomatu
	 */
	public final MapMarker findMarker(String aObjectId)
	{
		MapMarker bt = null;

		if (markers != null)
		{
			for (Iterator i = markers.iterator(); i.hasNext();)
			{
				// Returns the first marker whose id matches; bt is reset after each miss, so a
				// search with no match yields null.
				bt = (MapMarker) i.next();

				if (bt.getId().equals(aObjectId))
				{
					break;
				}

				bt = null;
			}
		}

		return bt;
	}

	/**
	 * Tworzy parametry wyszukiwania bankomatu
	 * @param location lokalizacja
	 */
	public final PackageKey createLocationParams(LatLng location)
	{
		// Yields null while the client filters are unknown; location must be non-null, because its
		// fields are read whenever params exist.
		PackageKey ret = createBranchParams();

		if (ret != null)
		{
			ret.putValue(MapPointLayers.ID, Double.valueOf(location.c));
			ret.putValue(MapPointLayers.NAME, Double.valueOf(location.b));
		}
		return ret;
	}

	/**
	 * Pokazuje ostrze¿enie o wy³¹czonej lokalizacji
	 * @param context kontekst
	 */
	public final void showLocalisationWarning(Context context)
	{
		//sprawdzenie czy mo¿liwa lokalizacja
		if (LocationUtils.isGpsEnabled(context)
				|| LocationUtils.isNetworkEnabled(context))
		{
			// No warning is shown when either the GPS or the network provider is enabled.
			return;
		}

		String msg = ResourceHelper
				.getString(StringIds.IDS_MAPS_LOCALISATION_DISABLED);

		if (!localisationWarningShown)
		{
			localisationWarningShown = true;
			DialogMessage dm = new DialogMessage(ResourceHelper
					.getString(StringIds.IDS_INFORMATION), msg);
			dm.setListener(new LocationSettingsListener(this));

			dm.setPositiveText(ResourceHelper
					.getString(StringIds.IDS_SETTING_FORM_TITLE));
			dm.setNegativeText(ResourceHelper
					.getString(StringIds.IDS_ACTIVATION_NEXT_BUTTON_LABEL));

			this.getNavigator().registerDialog(dm, 1234);

		}
	}


	public final void showBranch(String pLocationID)
	{
		LatLng loc = findBranchLocation(pLocationID);

		if (loc != null)
		{
			MapFragment mapFragment = (MapFragment) getActivityContext();

			mapFragment.selectLocation(loc, pLocationID);
		}
	}


	public final void setLocalisationWarningShown(boolean pValue)
	{
		localisationWarningShown = pValue;
	}

	@Override
	public final boolean handleNewBundle(Bundle bundle)
	{
		return false;
	}

	@Override
	public final Bundle getArguments()
	{
		return null;
	}

	public final boolean isLocalisationWarningShown()
	{
		return localisationWarningShown;
	}

	public final void launchDetailsWindow()
	{
		try
		{
			// Passes the current category and service filters, possibly null, to window 194 as a
			// FilterParams under PARAMETR; failures are reported with code 5388.
			WindowLauncherBuilder builder = eWindowManager
					.newBuilder(194);

			FilterParams fp = new FilterParams();
			fp.setCategoryFilter(clientInfo);
			fp.setServiceFilter(this.clientData);

			builder.withObject("PARAMETR", fp);
			launchWindow(builder);
		}
		catch (Exception ex)
		{
			ErrorReporter.showError(ex, 5388);
		}
	}

	@Override
	public WindowDescription createDataSource()
	{
		return new WindowDescription(-111);
	}

	public final List getMarkers()
	{
		return markers;
	}

	/**
	 * Tworzy parametry wyszukiwania oddzia³ów
	 */
	public final PackageKey createBranchParams()
	{
		PackageKey ret = null;

		// Both filters must be set, otherwise null is returned, which callers treat as not ready;
		// the ML query carries ADDRESS false, clientInfo under ZOOM_LEVEL and clientData under
		// PHONE.
		if (clientInfo != null && clientData != null)
		{
			ret = new PackageKey("ML");
			ret.putValue(MapPointLayers.ADDRESS, Boolean.valueOf(false));
			ret.putValue(MapPointLayers.ZOOM_LEVEL, clientInfo);
			ret.putValue(MapPointLayers.PHONE, clientData);
		}

		return ret;
	}

}
