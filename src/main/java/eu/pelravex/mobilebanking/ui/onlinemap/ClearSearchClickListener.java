/*
 * Responds to a click by asking the activity to show its map layers dialog; the clicked view is
 * ignored.
 */
package eu.pelravex.mobilebanking.ui.onlinemap;

import android.view.View;

/**
 * Click listener showing the map layers dialog
 */
final class ClearSearchClickListener implements View.OnClickListener {
    private final eOnlineMapActivity activity;

    ClearSearchClickListener(eOnlineMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.showLayersDialog();
    }
}
