package eu.pelravex.mobilebanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import eu.pelravex.mobilebanking.lorbelio.DanskeSplashScreen;
import eu.pelravex.mobilebanking.lorbelio.system.DanskeApplication;
import eu.pelravex.mobilebanking.lorbelio.ui.access.dynamicstartdialog.DynamicStartDialogActivity;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

/** The app starts from its launcher activity and, after the splash, shows the start dialog. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashOpensTheStartDialog() {
		assertTrue(eMobileBankingApp.getInstance() instanceof DanskeApplication);

		DanskeSplashScreen splash = Robolectric.buildActivity(DanskeSplashScreen.class).setup().get();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
		assertEquals(DynamicStartDialogActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		Activity start = Robolectric.buildActivity(DynamicStartDialogActivity.class, next).setup().get();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertTrue(!start.isFinishing());
		assertNotNull(start.findViewById(eu.pelravex.mobilebanking.lorbelio.R.id.circle_view));
	}
}
