package eu.pelravex.mobilebanking.ui.onlinemap;

import android.view.View;

/**
 * Click listener for reloading map
 */
final class SearchClickListener implements View.OnClickListener {
    private final eOnlineMapActivity activity;

    SearchClickListener(eOnlineMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Despite the class name, this reloads the map.
        activity.reload();
    }
}
