package eu.pelravex.mobilebanking.ui.onlinemap;

import android.view.View;

/**
 * Click listener for applying filter
 */
final class ApplyFilterClickListener implements View.OnClickListener {
    private final eOnlineMapActivity activity;

    ApplyFilterClickListener(eOnlineMapActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the filter window on click.
     */
    @Override
    public final void onClick(View view) {
        ((OnlineMapPresenter) activity.getPresenter()).showRouteWindow();
    }
}
