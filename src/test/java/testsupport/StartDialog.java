package testsupport;

import java.util.concurrent.TimeUnit;

import android.app.Activity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import eu.pelravex.mobilebanking.lorbelio.DanskeSplashScreen;

/**
 * The app as a customer finds it before login: started from its launcher activity (the splash
 * screen), which opens the start dialog. Windows opened by id (eWindowManager.newBuilder(id).start())
 * then open over it, as from the start dialog's items. Start TestBank first: the start dialog loads
 * the bank's currencies ("CF") and start menu ("SM").
 */
public final class StartDialog {
	private StartDialog() {
	}

	/** Starts the app and returns the start dialog's activity once its packages have arrived. */
	public static Activity show() {
		// The former test's static holders are dropped here too, since this runs without
		// TestBank.start().
		TestBank.forgetFormerTest();
		Activity splash = Robolectric.buildActivity(DanskeSplashScreen.class).setup().get();
		// Moving the clock 3 s ahead lets the splash screen's delayed work run, so it starts the
		// start dialog.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		// The intent is read from the splash activity's own shadow.
		Activity start = Screens.start(Shadows.shadowOf(splash).getNextStartedActivity());
		// The settle gives the CF and SM packages time to arrive.
		Screens.settle();
		return start;
	}
}
