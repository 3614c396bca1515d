package eu.pelravex.mobilebanking.system;

import android.app.Activity;
import android.os.Bundle;

/**
 * Finishes at once in onCreate, so nothing is shown while the app is being shut down.
 */
public class eKillApplicationActivity extends Activity {

	/**
	 * Creates the Activity and finishes it immediately.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}

	/**
	 * Runs the pending finalizers before the activity goes.
	 */
	@Override
	protected void onDestroy() {
		System.runFinalization();
		super.onDestroy();
	}
}
