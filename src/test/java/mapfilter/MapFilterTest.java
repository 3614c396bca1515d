package mapfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.CompoundButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.dialog2.MapActivity;
import app.dialog2.MapFragment;
import app.map.marker.MapMarker;
import testsupport.MapScreens;
import testsupport.Screens;
import testsupport.TestBank;

/**
 * The map's filter (window 194, from the map's Filter entry): the categories of the map's settings
 * ("MS") as a tree of check boxes, all chosen at first; Apply hands the chosen ones back to the
 * map, which pins only the places of those categories.
 */
@RunWith(RobolectricTestRunner.class)
public class MapFilterTest {
	private Activity map;
	private MapActivity places;
	private Intent opened;
	private Activity filter;

	@Before
	public void openFilter() {
		TestBank.start();
		map = MapScreens.openMap();
		// The controller is taken before the filter opens; the pins are read from it after the
		// filter's result is handed back.
		places = (MapActivity) ((MapFragment) Screens.fragment(map)).getController();
		MapScreens.menu(map, "Filter");
		// Takes the intent without starting it, so the same intent can be passed back in
		// receiveResult below.
		opened = Screens.nextStarted();
		assertEquals("194", Screens.window(opened).getId());
		filter = Screens.start(opened);
		// Waits for a child category, so the whole tree is built before the taps.
		Screens.waitFor("the categories", () -> Screens.withText(filter, "ATMs taking deposits") != null);
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	private void tap(String text) {
		Screens.withText(filter, text).performClick();
	}

	@Test
	public void narrowsTheMapToTheChosenCategories() {
		// a parent takes its children with it
		tap("ATMs");
		assertFalse(((CompoundButton) Screens.withText(filter, "ATMs")).isChecked());
		assertFalse(((CompoundButton) Screens.withText(filter, "ATMs taking deposits")).isChecked());
		assertTrue(((CompoundButton) Screens.withText(filter, "Branches")).isChecked());
		tap("Apply");
		// The filter's result does not reach the map by itself here; this hands over the filter's
		// result code and intent.
		Shadows.shadowOf(map).receiveResult(opened, Shadows.shadowOf(filter).getResultCode(), Shadows.shadowOf(filter).getResultIntent());
		// 3 pins are the three branches; the ATMs and their children are unchecked.
		Screens.waitFor("the branches alone", () -> places.getMarkers().size() == 3);
		List<String> pins = new ArrayList<String>();
		for (Object place : places.getMarkers()) {
			pins.add(((MapMarker) place).getName());
		}
		// The order of the pins counts in this comparison.
		assertEquals(Arrays.asList("City Centre Branch", "Old Town Branch", "Mokotow Branch"), pins);
	}

	@Test
	public void refusesToApplyNoCategory() {
		tap("Branches");
		tap("ATMs");
		tap("Apply");
		AlertDialog caution = Screens.dialog();
		assertEquals("Choose at least one category.", Screens.message(caution));
		// After the refusal the filter stays open, with no result for the map.
		assertFalse(filter.isFinishing());
	}
}
