/*
 * Shows a short not-found toast for a failed address search, reaching the activity through the
 * geocode task that created this runnable.
 */
package eu.pelravex.mobilebanking.ui.onlinemap;

import android.widget.Toast;

import app.resources.StringIds;

/**
 * Toast message runnable if place was not found
 */
final class AddressNotFoundToastRunnable implements Runnable {
    private final GeocodeRunnable geocodeTask;

    AddressNotFoundToastRunnable(GeocodeRunnable geocodeTask) {
        this.geocodeTask = geocodeTask;
    }

    @Override
    public final void run() {
        // Runs on the UI thread, because the geocode task posts it with runOnUiThread.
        Toast.makeText(geocodeTask.activity,
                StringIds.IDS_MAPS_ADDRESS_NOT_FOUND, Toast.LENGTH_SHORT).show();
    }
}
