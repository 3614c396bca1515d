package eu.pelravex.mobilebanking.ui.onlinemap;

import android.view.View;

/**
 * Click listener showing or hiding the address search field
 */
final class SearchClickListener implements View.OnClickListener {
    private final eOnlineMapActivity activity;

    SearchClickListener(eOnlineMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Opens the search field again after a search result was shown.
        activity.toggleSearch();
    }
}
