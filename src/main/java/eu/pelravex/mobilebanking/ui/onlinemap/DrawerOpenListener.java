/*
 * When the points-of-interest drawer opens, disables the map view, asks the presenter for points
 * around the activity's start point and sets the lock flag.
 */
package eu.pelravex.mobilebanking.ui.onlinemap;

import android.widget.SlidingDrawer;

import eu.pelravex.base.system.exceptions.ErrorReporter;

/**
 * Listener informing about opening drawer with points of interests
 */
final class DrawerOpenListener implements SlidingDrawer.OnDrawerOpenListener {
    private final eOnlineMapActivity activity;

    DrawerOpenListener(eOnlineMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDrawerOpened() {
        try {
            activity.getMapView().setEnabled(false);
            ((OnlineMapPresenter) activity.getPresenter()).sendPointRequest(activity.getStartPoint());
            activity.locked = true;
        } catch (Exception ex) {
            // If the request throws, the map stays disabled but the lock flag is not set.
            ErrorReporter.showError(ex, 5384);
        }
    }
}
