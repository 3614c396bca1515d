/*
 * Opens the stock filter window by creating and opening a new StocksFilterRequest, then fades in
 * the filter button. Any failure is passed to ErrorReporter instead of escaping the click handler.
 */
package eu.pelravex.mobilebanking.ui.stocks.edit;

import app.resources.AnimationIds;

import eu.pelravex.base.system.exceptions.ErrorReporter;

import android.view.View;
import android.view.animation.AnimationUtils;

final class FilterClickListener implements View.OnClickListener {
    final eStocksEditListActivity activity;

    @Override
    public final void onClick(View view) {
        try {
            StocksFilterRequest req = new StocksFilterRequest();
            req.open();
            // If open() throws, the animation is skipped as well.
            activity.filterButton.startAnimation(AnimationUtils.loadAnimation(activity.getContext(), AnimationIds.fade_in));
        } catch (Exception e) {
            ErrorReporter.showError(e, 233);
        }
    }

    FilterClickListener(eStocksEditListActivity activity) {
        this.activity = activity;
    }
}
