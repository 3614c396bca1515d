package app.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.query.ResultCode;
import app.records.RecordEntry;
import app.session.DeviceType;
import app.session.HelloRequest;
import app.session.LoginAuthRequest;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.ui.eCircleView;
import testsupport.Screens;
import testsupport.SignIn;
import testsupport.TestBank;

/**
 * The profile list (-5, MenuScreen): the profiles of the signed-in customer; a tap acts for that
 * profile (PROFILE) and opens the main menu.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileListTest {
	@Before
	public void signInWithoutProfile() {
		TestBank.start();
		// Signs in as Ruta without choosing a profile, so the list still has to offer her
		// profiles.
		SignIn.send(new HelloRequest());
		assertEquals(ResultCode.Ok, SignIn.send(new LoginAuthRequest(SignIn.RUTA, SignIn.RUTA_PASSWORD, "", true, "", DeviceType.STANDARD))
				.getHandler().getResultCode());
	}

	@After
	public void stopBank() {
		TestBank.stop();
	}

	@Test
	public void tapOnAProfileActsForItAndOpensTheMainMenu() {
		Activity list = Screens.open(eWindowManager.newBuilder(-5).withBoolean("PROFILE_LIST_CLOSE_ON_BACK", true));
		final MenuScreen screen = Screens.fragment(list);
		// Two profiles: Ruta's own comes first (row 0), and the household's is row 1.
		Screens.waitFor("the profiles", () -> screen.getListView().getCount() == 2);
		ListView profiles = screen.getListView();
		assertEquals("Ruta Kazlauske", ((RecordEntry) profiles.getItemAtPosition(0)).getName());

		Screens.tapItem(profiles, 1);
		Intent next = Screens.nextStarted();
		assertEquals("-6", Screens.window(next).getId());
		// The tap on row 1 makes J1003 the key the app acts for, and the list closes.
		assertEquals("J1003", eMobileBankingApp.getSettings().getLoginHandler().getKey());
		assertTrue(list.isFinishing());

		// The main menu is the household's: its joint account has no cards.
		Activity menu = Screens.start(next);
		final eCircleView circle = (eCircleView) menu.findViewById(eu.pelravex.mobilebanking.R.id.eMenuView_menuView);
		Screens.waitFor("the menu", () -> circle.getItems() != null);
		// The household's menu ends with the way back to Ruta's own profile; 8 items in all.
		assertEquals("Switch to Ruta Kazlauske", circle.getItems().getItem(circle.getItems().size() - 1).getLabel());
		assertEquals(8, circle.getItems().size());
	}
}
