package eu.pelravex.mobilebanking.ui.onlinemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import app.map.marker.MapMarker;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.mobilebanking.system.WindowResolver;
import testsupport.Screens;
import testsupport.TestBank;

/**
 * The map of branches and ATMs (window -111) where Play Services are not to be had: the app's route
 * asks to install them; the Maps v1 map (eOnlineMapActivity), which the window resolver opens for
 * -111 where no route takes the id, pins the places of its area ("MM").
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineMapTest {
	@Before
	public void startBank() {
		TestBank.start();
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	@Test
	public void asksToInstallPlayServices() {
		// Play services reported as missing makes the app's route ask for them.
		GooglePlayServicesUtil.setAnswer(RuntimeEnvironment.getApplication(), ConnectionResult.SERVICE_MISSING);
		Activity map = Screens.open(eWindowManager.newBuilder(-111));
		AlertDialog question = Screens.dialog();
		assertEquals("The map needs Google Play services. Please install them.", Screens.message(question));
		// Declining the install finishes the map window.
		question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Screens.settle();
		assertTrue(map.isFinishing());
	}

	@Test
	public void pinsThePlacesOfTheArea() {
		Screens.open(eWindowManager.newBuilder(-6));
		// The resolver is called directly; where no route takes -111, it opens eOnlineMapActivity.
		new WindowResolver().showWindow(eWindowManager.newBuilder(-111).getWindowIntent());
		AlertDialog question = Screens.dialog();
		// Accepting the dialog goes on to the Maps v1 map.
		question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		eOnlineMapActivity map = Screens.startNext();
		OnlineMapPresenter places = (OnlineMapPresenter) map.getPresenter();
		// The search settings must be in place before the area is read.
		Screens.waitFor("the map's settings", () -> places.searchTypeSettings != null);
		// the map reads its area half a second after it settles
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		// The map objects stay null until the area's places have arrived.
		Screens.waitFor("the pins", () -> places.getMapObjects() != null);
		Screens.settle();
		List<String> pins = new ArrayList<String>();
		for (Object place : places.getMapObjects()) {
			pins.add(((MapMarker) place).getName());
		}
		assertEquals(Arrays.asList("City Centre Branch", "Old Town Branch", "Mokotow Branch", "ATM Central Station",
				"ATM Palace Square", "ATM Wilanow"), pins);
		// no error shows over the map
		AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
		// A ProgressDialog left from loading is allowed; any other dialog would be an error.
		assertTrue(shown == question || shown instanceof ProgressDialog);
	}
}
