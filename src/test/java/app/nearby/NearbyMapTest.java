package app.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.ListView;
import android.widget.SlidingDrawer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog2.MapActivity;
import app.map.marker.MapMarker;
import app.resources.ViewIds;
import testsupport.MapScreens;
import testsupport.Screens;
import testsupport.TestBank;

/**
 * The map of branches and ATMs (window -111): once the user lets the app use the location, it
 * loads the map's settings ("MS") and pins the places of the area it shows ("MM"); its drawer
 * lists the places nearest to the user ("ML"), nearest first, and a tap on one opens its details
 * (window 3334).
 */
@RunWith(RobolectricTestRunner.class)
public class NearbyMapTest {
	private Activity map;
	private NearbyFragment fragment;
	private MapActivity places;

	@Before
	public void openMap() {
		TestBank.start();
		map = MapScreens.openMap();
		fragment = Screens.fragment(map);
		// The fragment's controller is the MapActivity that holds the pins.
		places = (MapActivity) fragment.getController();
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	@Test
	public void pinsTheBranchesAndAtmsOfTheArea() {
		List<String> pins = new ArrayList<String>();
		for (Object place : places.getMarkers()) {
			pins.add(fragment.mapObjectLayer.findMarkerByObject((MapMarker) place).getMarker().c());
		}
		// the branch in Krakow is far outside the area
		assertEquals(Arrays.asList("City Centre Branch", "Old Town Branch", "Mokotow Branch", "ATM Central Station",
				"ATM Palace Square", "ATM Wilanow"), pins);
	}

	@Test
	public void listsThePlacesNearestToTheUserAndOpensOne() {
		// The user is put 0.07 km from Mokotow Branch, which the drawer must list first.
		MapScreens.moveUserTo(52.1930, 21.0230);
		((SlidingDrawer) map.findViewById(ViewIds.map_sliding_drawer)).open();
		ListView list = (ListView) map.findViewById(ViewIds.map_sliding_drawer_listview);
		// The drawer lists all 7 places, including Krakow, which the map's area leaves out.
		Screens.waitFor("the nearest places", () -> list.getAdapter() != null && list.getAdapter().getCount() == 7);
		List<String> rows = Screens.rows(list);
		assertEquals("Mokotow Branch | 0.07 km - Pulawska 145, 02-715 Warsaw", rows.get(0));
		assertTrue(rows.get(6), rows.get(6).startsWith("Krakow Main Square Branch | 248.83 km"));
		double last = 0;
		for (String row : rows) {
			// Takes the number before " km" in each row; a row without one fails to parse.
			double km = Double.parseDouble(row.replaceAll(".* \\| ([0-9.]+) km.*", "$1"));
			// Distances may repeat but never go down.
			assertTrue(rows.toString(), km >= last);
			last = km;
		}

		Screens.tapItem(list, 0);
		Intent details = Screens.nextStarted();
		assertEquals("3334", Screens.window(details).getId());
		// B3 is Mokotow Branch, the row tapped.
		assertEquals("B3", details.getBundleExtra("ACTIVITY_BUNDLE").getString("PARAMETR"));
	}
}
