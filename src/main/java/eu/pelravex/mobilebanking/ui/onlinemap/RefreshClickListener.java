package eu.pelravex.mobilebanking.ui.onlinemap;

import android.view.View;

/**
 * Click listener for reloading map
 */
final class RefreshClickListener implements View.OnClickListener {
    private final eOnlineMapActivity activity;

    RefreshClickListener(eOnlineMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Has the same effect as the other reload listeners.
        activity.reload();
    }
}
