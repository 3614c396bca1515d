package eu.pelravex.mobilebanking.ui.onlinemap;

import android.view.View;

/**
 * Click listener hiding the route button, showing the search button and clearing the route
 */
final class MapModeClickListener implements View.OnClickListener {
    private final eOnlineMapActivity activity;

    MapModeClickListener(eOnlineMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The route button is hidden and the search button shown before the route is cleared.
        activity.hideRouteButton.setVisibility(View.GONE);
        activity.searchOnMapButton.setVisibility(View.VISIBLE);
        activity.clearRoute();
    }
}
