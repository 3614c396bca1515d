package app.dialog2;

import com.actionbarsherlock.view.MenuItem;

final class OptionsMenuClickListener
implements MenuItem.OnMenuItemClickListener {
    final MapFragment host;

    OptionsMenuClickListener(MapFragment mapFragment) {
        this.host = mapFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Casts the host's controller to MapActivity, so this listener only works while the
        // fragment is driven by a MapActivity.

        MapActivity mapActivity = (MapActivity)this.host.getController();

        mapActivity.launchDetailsWindow();
        return true;
    }
}
