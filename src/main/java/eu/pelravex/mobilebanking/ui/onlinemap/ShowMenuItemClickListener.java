/*
 * Menu item that opens the activity's route window and reports the click as handled by returning
 * true.
 */
package eu.pelravex.mobilebanking.ui.onlinemap;

import com.actionbarsherlock.view.MenuItem;

/**
 * Listener of menu item opening the route window
 */
final class ShowMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    private final eOnlineMapActivity activity;

    ShowMenuItemClickListener(eOnlineMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        activity.openRouteWindow();
        return true;
    }
}
