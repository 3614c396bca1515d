/*
 * Handles a menu item tap by asking the activity's presenter to show the route window.
 */
package eu.pelravex.mobilebanking.ui.onlinemap;

import com.actionbarsherlock.view.MenuItem;

/**
 * Listener of menu item applying filter
 */
final class ApplyFilterMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    private final eOnlineMapActivity activity;

    ApplyFilterMenuItemClickListener(eOnlineMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        ((OnlineMapPresenter) activity.getPresenter()).showRouteWindow();
        // Returning true marks the menu click as consumed.
        return true;
    }
}
