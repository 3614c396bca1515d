package eu.pelravex.mobilebanking.ui.onlinemap;

import android.os.AsyncTask;

import com.google.android.maps.GeoPoint;

import eu.pelravex.base.system.exceptions.ErrorReporter;

import java.util.List;

/**
 * Loads a route off the main thread and hands its points to the overlay on the main thread.
 */
final class RouteLoadTask extends AsyncTask {
	final RouteOverlay overlay;

	RouteLoadTask(final RouteOverlay overlay) {
		super();
		this.overlay = overlay;
	}

	@Override
	protected final Object doInBackground(final Object[] params) {
		try {
			// params[0] is the start and params[1] the end, in the order showRoute passes them.
			return RouteOverlay.parseDirections(RouteOverlay.fetchDirections((GeoPoint) params[0], (GeoPoint) params[1]));
		} catch (Exception e) {
			// A failed load yields null, which clears the overlay's points so nothing is drawn.
			ErrorReporter.showError(e, 6143);
			return null;
		}
	}

	@Override
	protected final void onPostExecute(final Object result) {
		// setRoute ignores this result unless this task is still the overlay's current one.
		this.overlay.setRoute(this, (List) result);
	}
}
