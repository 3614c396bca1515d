package eu.pelravex.mobilebanking.ui.onlinemap;

import android.view.View;

/**
 * Click listener showing or hiding the address search field
 */
final class ReloadClickListener implements View.OnClickListener {
    private final eOnlineMapActivity activity;

    ReloadClickListener(eOnlineMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.toggleSearch();
    }
}
