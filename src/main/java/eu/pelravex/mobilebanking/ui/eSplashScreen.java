package eu.pelravex.mobilebanking.ui;

import android.app.Activity;
import android.os.Bundle;

import app.config4.SplashConfig;
import app.resources.LayoutIds;
import app.util2.WindowLauncherUtils;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

/**
 * The launcher activity: shows the splash layout for the splash time, then opens the start window
 * of the configured menu type and finishes.
 */
public class eSplashScreen extends Activity {

	public static final String INTENT_ARG_SPLASH_TIME = "eu.pelravex.mobilebanking.ui.eSplashScreen.INTENT_ARG_SPLASH_TIME";

	/** Splash time in milliseconds when the splash is enabled and the intent gives none. */
	private static final int DEFAULT_SPLASH_TIME = 2000;

	private SplashTimer timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.mobilebanking_splash);
		int splashTime = SplashConfig.isSplashEnabled() ? DEFAULT_SPLASH_TIME : 0;
		// An intent extra overrides either value, even when the splash is disabled.
		splashTime = getIntent().getIntExtra(INTENT_ARG_SPLASH_TIME, splashTime);
		timer = new SplashTimer(this, splashTime);
		timer.start();
	}

	@Override
	protected void onDestroy() {
		// The timer is created in onCreate, so it exists here. It is stopped before the activity
		// is torn down.
		timer.cancel();
		super.onDestroy();
	}

	/**
	 * A dynamic menu starts from the dynamic start dialog (window 3333) with offline data, a static
	 * menu from the login window (window -4).
	 */
	protected void openStartScreen() {
		// Case numbers come from the switch map over MenuType ordinals, not from the ordinals
		// themselves. Any other menu type opens nothing.
		switch (MenuTypeSwitchMap.$SwitchMap$config$MenuType[eMobileBankingApp.getConfiguration().getMenuType().ordinal()]) {
		case 1:
			WindowLauncherUtils.launchWindow(WindowLauncherUtils.createWindowLauncher(), this);
			break;
		case 2:
			eWindowManager.newBuilder(-4).startOrHandle(5531);
			break;
		default:
			break;
		}
		// The activity finishes in every case, an unmatched menu type included, so Back never
		// returns to the splash.
		finish();
	}
}
