/*
 * Opens the activity's location window on click; any exception is caught and passed to the error
 * reporter with this listener's code instead of propagating.
 */
package eu.pelravex.mobilebanking.ui.onlinemap;

import android.view.View;

import eu.pelravex.base.system.exceptions.ErrorReporter;

/**
 * Click listener opening the location window and reporting errors
 */
final class SafeRefreshClickListener implements View.OnClickListener {
    private final eOnlineMapActivity activity;

    SafeRefreshClickListener(eOnlineMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        try {
            activity.openLocationWindow();
        } catch (Exception ex) {
            ErrorReporter.showError(ex, 5543);
        }
    }
}
