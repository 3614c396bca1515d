/*
 * Asks the presenter to load each new visible map region, unless the activity has both a
 * destination name and a selected point.
 */
package eu.pelravex.mobilebanking.ui.onlinemap;

import eu.pelravex.base.system.exceptions.ErrorReporter;

/**
 * Listener informing about changing the region of activity's map
 */
final class RegionChangedListener implements MapRegionListener {
    private final eOnlineMapActivity activity;

    RegionChangedListener(eOnlineMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRegionChanged(MapRegion region) {
        try {
            // If either value is null, the region is loaded with false as the second argument.
            if (activity.destinationName == null || activity.selectedPoint == null) {
                ((OnlineMapPresenter) activity.getPresenter()).loadRegion(region, false);
            }
        } catch (Exception ex) {
            // Errors from loading are reported with this code instead of propagating to the map.
            ErrorReporter.showError(ex, 5386);
        }
    }
}
