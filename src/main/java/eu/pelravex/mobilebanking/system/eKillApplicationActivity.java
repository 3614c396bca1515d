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
	 * Requests that the VM runs all pending finalizers on exit.
	 */
	@Override
	protected void onDestroy() {
		// runFinalizersOnExit is deprecated in Java and can run finalizers while other threads
		// still use the objects.
		System.runFinalizersOnExit(true);
		super.onDestroy();
	}
}
