package eu.pelravex.mobilebanking.ui.onlinemap;

import com.actionbarsherlock.view.MenuItem;

/**
 * Listener of menu item showing or hiding the address search field
 */
final class ReloadMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    private final eOnlineMapActivity activity;

    ReloadMenuItemClickListener(eOnlineMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Returning true marks the menu click as handled.
        activity.toggleSearch();
        return true;
    }
}
