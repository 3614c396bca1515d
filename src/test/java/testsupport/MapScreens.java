package testsupport;

import java.util.concurrent.TimeUnit;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import app.dialog2.MapActivity;
import app.dialog2.MapFragment;
import eu.pelravex.base.system.eWindowManager;

/**
 * The map of branches and ATMs (window -111) on the stand-in bank, with the device's location
 * given through Robolectric's location manager.
 */
public final class MapScreens {
	private MapScreens() {
	}

	/**
	 * Opens the map with the GPS on, lets the app use the location when it asks, and waits for the
	 * pins of the area the map shows first.
	 */
	public static Activity openMap() {
		// Granted before the map opens, so the app's permission check passes without a system
		// prompt.
		Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION);
		Shadows.shadowOf(locations()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Activity map = Screens.open(eWindowManager.newBuilder(-111));
		MapActivity places = (MapActivity) ((MapFragment) Screens.fragment(map)).getController();
		AlertDialog question = Screens.dialog();
		// Answers yes to the app's question about using the location.
		question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The map's settings arrive before the pins; waiting for them first keeps the clock
		// advance below from running too early.
		Screens.waitFor("the map's settings", () -> places.clientInfo != null);
		// the map reads its area half a second after it settles
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		Screens.waitFor("the pins", () -> places.getMarkers() != null);
		return map;
	}

	/**
	 * Taps an entry of the map's action bar: the map's fragment adds its entries through the
	 * action bar library (ActionBarSherlock), which the activity's options panel calls.
	 */
	public static void menu(Activity activity, String title) {
		RoboMenu menu = new RoboMenu(activity);
		// A new menu each call; its entries are only those the options panel adds.
		activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < menu.size(); i++) {
			if (title.equals(String.valueOf(menu.getItem(i).getTitle()))) {
				((RoboMenuItem) menu.getItem(i)).click();
				ShadowLooper.idleMainLooper();
				return;
			}
			titles.add(String.valueOf(menu.getItem(i).getTitle()));
		}
		// Lists the titles found, so a misspelled entry shows what was there.
		throw new AssertionError("no action bar entry " + title + " in " + titles);
	}

	/** The GPS finds the device at the point. */
	public static void moveUserTo(double latitude, double longitude) {
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(latitude);
		here.setLongitude(longitude);
		here.setTime(System.currentTimeMillis());
		Shadows.shadowOf(locations()).simulateLocation(here);
		// Runs the location listeners, so the map has the new point when this returns.
		ShadowLooper.idleMainLooper();
	}

	private static LocationManager locations() {
		return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
	}
}
