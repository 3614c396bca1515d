package app.nearby2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import com.google.android.gms.maps.model.LatLng;

import app.dialog2.MapFragment;
import app.resources.ViewIds;
import testsupport.MapScreens;
import testsupport.Screens;
import testsupport.TestBank;

/**
 * The nearest places (window 7206, opened by the map with the user's position and its filter):
 * the places of the chosen categories nearest to the user ("ML"), nearest first, each with its
 * distance; a place's pin icon shows it on the map, which centres on it; its route icon draws the
 * route to it from the directions service.
 */
@RunWith(RobolectricTestRunner.class)
public class NearestObjectsTest {
	private Activity map;
	private MapFragment fragment;
	private Intent opened;
	private Activity nearest;
	private ListView list;

	@Before
	public void openNearest() {
		TestBank.start();
		map = MapScreens.openMap();
		fragment = Screens.fragment(map);
		// The position is set before the window opens, since the map hands it to window 7206.
		MapScreens.moveUserTo(52.2400, 21.0150);
		fragment.showNearestObjects();
		opened = Screens.nextStarted();
		assertEquals("7206", Screens.window(opened).getId());
		nearest = Screens.start(opened);
		list = Screens.list(nearest);
		// All 7 places are listed, Krakow included.
		Screens.waitFor("the nearest places", () -> list.getCount() == 7);
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	@Test
	public void listsThePlacesNearestFirst() {
		assertEquals(Arrays.asList("Old Town Branch | Nowy Swiat 22, 00-373 Warsaw | Distance 0.69 km",
				"City Centre Branch | Marszalkowska 104, 00-017 Warsaw | Distance 1.02 km",
				"ATM Palace Square | Plac Defilad 1, 00-901 Warsaw | Distance 1.10 km",
				"ATM Central Station | Aleje Jerozolimskie 54, 00-024 Warsaw | Distance 1.48 km",
				"Mokotow Branch | Pulawska 145, 02-715 Warsaw | Distance 5.31 km",
				"ATM Wilanow | Klimczaka 1, 02-797 Warsaw | Distance 9.90 km",
				"Krakow Main Square Branch | Rynek Glowny 1, 31-042 Krakow | Distance 253.64 km"), Screens.rows(list));
	}

	@Test
	public void showsAPlaceOnTheMap() {
		// Row 1 is City Centre Branch (B1); its pin icon answers the map with that place.
		list.getChildAt(1).findViewById(ViewIds.online_map_list_item_point).performClick();
		// The list's result is handed to the map by hand; the map acts on it once resumed.
		Shadows.shadowOf(map).receiveResult(opened, Shadows.shadowOf(nearest).getResultCode(), Shadows.shadowOf(nearest).getResultIntent());
		Screens.resume(map);
		assertEquals("B1", fragment.mapObjectLayer.getSelectedId());
		LatLng centre = fragment.mapView.getMap().a().b;
		// The map centres on City Centre Branch at 52.2325, 21.0063.
		assertEquals(52.2325, centre.latitude, 1e-6);
		assertEquals(21.0063, centre.longitude, 1e-6);
	}

	@Test
	public void drawsTheRouteToAPlace() {
		// The route icon of the same row, City Centre Branch.
		list.getChildAt(1).findViewById(ViewIds.online_map_list_item_route).performClick();
		Shadows.shadowOf(map).receiveResult(opened, Shadows.shadowOf(nearest).getResultCode(), Shadows.shadowOf(nearest).getResultIntent());
		Screens.resume(map);
		Screens.waitFor("the route", () -> fragment.getRouteController().hasPoints());
		// the map frames the route from the user to City Centre Branch, which it pins
		LatLng centre = fragment.mapView.getMap().a().b;
		// The midpoint of the user and the branch: (52.2400 + 52.2325) / 2 = 52.23625 and (21.0150
		// + 21.0063) / 2 = 21.01065, allowed a looser tolerance than the pin.
		assertEquals((52.2400 + 52.2325) / 2, centre.latitude, 1e-4);
		assertEquals((21.0150 + 21.0063) / 2, centre.longitude, 1e-4);
		assertEquals(52.2325, fragment.getRouteController().getPin().getPosition().latitude, 1e-6);
		MapScreens.menu(map, "Hide route");
		// Hiding the route clears its points.
		assertFalse(fragment.getRouteController().hasPoints());
	}
}
