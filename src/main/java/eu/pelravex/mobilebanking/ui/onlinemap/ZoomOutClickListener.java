/*
 * Zooms the activity's map view out on each click, ignoring which view was clicked.
 */
package eu.pelravex.mobilebanking.ui.onlinemap;

import android.view.View;

/**
 * Click listener for zooming map's view out
 */
final class ZoomOutClickListener implements View.OnClickListener {
    private final eOnlineMapActivity activity;

    ZoomOutClickListener(eOnlineMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.mapView.zoomOut();
    }
}
