/*
 * Reverses what opening the points-of-interest drawer did: the map takes input again, the drawer's
 * list is emptied and the activity's lock flag is cleared.
 */
package eu.pelravex.mobilebanking.ui.onlinemap;

import android.widget.SlidingDrawer;

/**
 * Listener informing about closing drawer with points of interests
 */
final class DrawerCloseListener implements SlidingDrawer.OnDrawerCloseListener {
    private final eOnlineMapActivity activity;

    DrawerCloseListener(eOnlineMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDrawerClosed() {
        activity.getMapView().setEnabled(true);
        activity.drawerAdapter.clear();
        activity.locked = false;
    }
}
