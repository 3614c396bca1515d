/*
 * Handles MapPresenter's delayed message 1. When the map view is shown, it stores a new MapRegion
 * in currentRegion, forwards it to the region listener and redraws the view. A hidden view skips
 * the rebuild, and nothing reschedules it.
 */
package app.dialog2;

import android.os.Handler;
import android.os.Message;

final class RegionRebuildHandler extends Handler {
    final MapPresenter presenter;

    RegionRebuildHandler(MapPresenter map) {
        this.presenter = map;
    }

    // Message 1 rebuilds the visible region once the map is shown.
    @Override
    public final void handleMessage(Message message) {
        if ((message.what == 1) && (this.presenter.getMapView().isShown())) {
            this.presenter.currentRegion = new MapRegion(this.presenter);
            this.presenter.setRegion(this.presenter.currentRegion);
            this.presenter.getMapView().postInvalidate();
        }
    }
}
