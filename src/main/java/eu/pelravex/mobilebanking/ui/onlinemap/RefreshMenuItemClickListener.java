/*
 * Menu item that clears the activity's route and then invalidates the options menu so it is
 * rebuilt for the new state.
 */
package eu.pelravex.mobilebanking.ui.onlinemap;

import com.actionbarsherlock.view.MenuItem;

/**
 * Listener of menu item clearing the route
 */
final class RefreshMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    private final eOnlineMapActivity activity;

    RefreshMenuItemClickListener(eOnlineMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        activity.clearRoute();
        activity.supportInvalidateOptionsMenu();
        // Returning true marks the click as consumed.
        return true;
    }
}
