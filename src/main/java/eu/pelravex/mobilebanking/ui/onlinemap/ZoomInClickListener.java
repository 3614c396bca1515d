/*
 * Zooms the activity's map view in on each click, ignoring which view was clicked.
 */
package eu.pelravex.mobilebanking.ui.onlinemap;

import android.view.View;

/**
 * Click listener for enlarging map's view
 */
final class ZoomInClickListener implements View.OnClickListener {
    private final eOnlineMapActivity activity;

    ZoomInClickListener(eOnlineMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.mapView.zoomIn();
    }
}
