package eu.pelravex.mobilebanking.ui.onlinemap;

import android.view.View;

/**
 * Click listener showing or hiding the address search field
 */
final class RefreshClickListener implements View.OnClickListener {
    private final eOnlineMapActivity activity;

    RefreshClickListener(eOnlineMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Has the same effect as the other search listeners.
        activity.toggleSearch();
    }
}
