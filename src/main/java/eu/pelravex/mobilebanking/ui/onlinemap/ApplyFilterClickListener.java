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
     * Hands the presenter's pending data over on click.
     */
    @Override
    public final void onClick(View view) {
        ((OnlineMapPresenter) activity.getPresenter()).deliverPending();
    }
}
