/*
 * Runs on every global layout pass of the edit list's root layout and toggles the bottom action
 * bar by comparing the new height with the height seen last.
 */
package eu.pelravex.mobilebanking.ui.stocks.edit;

import android.view.View;
import android.view.ViewTreeObserver;

final class BottomBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final eStocksEditListActivity activity;

    /**
     * Starts at 0, so the first pass with a positive height counts as growth and shows the bar;
     * for example, 0 to 1200 shows it and 1200 to 700 hides it.
     */
    int lastHeight;

    // Hides the bottom bar while the root layout shrinks (e.g. soft keyboard shown)
    @Override
    public final void onGlobalLayout() {
        if (lastHeight != activity.rootLayout.getHeight()) {
            if (lastHeight > activity.rootLayout.getHeight())
                activity.actionBarBottom.setVisibility(View.GONE);
            else
                activity.actionBarBottom.setVisibility(View.VISIBLE);
            lastHeight = activity.rootLayout.getHeight();
        }
    }

    BottomBarLayoutListener(eStocksEditListActivity activity) {
        this.activity = activity;
        lastHeight = 0;
    }
}
