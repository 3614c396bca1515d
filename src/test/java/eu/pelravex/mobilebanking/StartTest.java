package eu.pelravex.mobilebanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import app.login.LoginFormView;
import app.nearby.NearbyFragment;
import app.query.SessionHolder;
import eu.pelravex.mobilebanking.lorbelio.DanskeSplashScreen;
import eu.pelravex.mobilebanking.lorbelio.system.DanskeApplication;
import eu.pelravex.mobilebanking.lorbelio.ui.access.dynamicstartdialog.DynamicStartDialogActivity;
import eu.pelravex.mobilebanking.system.WindowDefinition;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.contact.ContactFormView;
import eu.pelravex.mobilebanking.ui.currency_new.eCurrencyExchangeRatesCurrentActivity;
import eu.pelravex.ui.eCircleView;
import testsupport.Screens;
import testsupport.TestBank;

/**
 * The app starts from its launcher activity and, after the splash, shows the start dialog: a circle
 * of the start menu's entries, read offline, whose taps do what the entries say.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@After
	public void stopBank() {
		TestBank.stop();
	}

	@Test
	public void splashOpensTheStartDialog() {
		assertTrue(eMobileBankingApp.getInstance() instanceof DanskeApplication);

		DanskeSplashScreen splash = Robolectric.buildActivity(DanskeSplashScreen.class).setup().get();
		// Advances the main looper 3 seconds, so the splash's delayed start runs.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
		assertEquals(DynamicStartDialogActivity.class.getName(), next.getComponent().getClassName());
		// The splash finishes itself once it starts the dialog.
		assertTrue(splash.isFinishing());

		// Built from the splash's own intent, so it starts as the app would.
		Activity start = Robolectric.buildActivity(DynamicStartDialogActivity.class, next).setup().get();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertTrue(!start.isFinishing());
		assertNotNull(start.findViewById(eu.pelravex.mobilebanking.lorbelio.R.id.circle_view));
	}

	/** The offline start menu (assets GET_SM.xml): log on in the centre, the other entries around it. */
	@Test
	public void startDialogShowsTheOfflineMenu() {
		eCircleView circle = circle();
		// The selected item is the one in the centre.
		assertEquals("LOGON", circle.getItems().getSelectedItem().getId());
		List<String> around = new ArrayList<String>();
		for (int i = 0; i < circle.getItems().size(); i++) {
			around.add(circle.getItems().getItem(i).getId());
		}
		// The order of the asset. selectItem(i) in the next test relies on it: 0 rates, 1 call, 2
		// map, 3 contact.
		assertEquals(Arrays.asList("RATES", "CALL", "MAP", "CONTACT"), around);
		assertEquals("Exchange rates", circle.getItems().getItem(0).getLabel());
	}

	@Test
	public void tapOnAnEntryDoesWhatItSays() {
		TestBank.start();
		eCircleView circle = circle();

		circle.selectItem(0);
		assertEquals(eCurrencyExchangeRatesCurrentActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());

		circle.selectItem(1);
		Intent call = Screens.nextStarted();
		assertEquals(Intent.ACTION_DIAL, call.getAction());
		// Decoded, because the "+" may come back encoded in the data string.
		assertEquals("tel:+37052000000", Uri.decode(call.getDataString()));

		circle.selectItem(2);
		WindowDefinition map = Screens.window(Screens.nextStarted());
		assertEquals("-111", map.getId());
		assertEquals(NearbyFragment.class, map.getFragmentClass());

		circle.selectItem(3);
		WindowDefinition contact = Screens.window(Screens.nextStarted());
		assertEquals("-130", contact.getId());
		assertEquals(ContactFormView.class, contact.getFragmentClass());
	}

	/** The centre opens a visit at the bank (HELLO) and, on its answer, the login window. */
	@Test
	public void logOnSaysHelloAndOpensTheLoginWindow() {
		TestBank.start();
		eCircleView circle = circle();
		// No tap is made: layout() here is what sets off the centre entry, and the login window is
		// expected right after it.
		circle.layout();

		Intent login = Screens.nextStarted();
		assertEquals("-4", Screens.window(login).getId());
		assertEquals(LoginFormView.class, Screens.window(login).getFragmentClass());
		// The key is read exactly as spelled. A different key reads false.
		assertTrue(login.getBundleExtra("ACTIVITY_BUNDLE").getBoolean("IS_FISRT_LOGIN"));
		// The session id comes from the HELLO sent before the login window opens.
		assertNotNull(SessionHolder.getInstance().getSessionId());
	}

	/** The start dialog's circle, once the offline start menu has loaded into it. */
	private static eCircleView circle() {
		Activity start = Screens.launchApp();
		final eCircleView circle = (eCircleView) start.findViewById(eu.pelravex.mobilebanking.lorbelio.R.id.circle_view);
		// The items are null until the offline menu has loaded.
		Screens.waitFor("the start menu", () -> circle.getItems() != null);
		return circle;
	}
}
