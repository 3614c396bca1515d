/*
 * Debounces selections in the landscape chart gallery. A selection is scheduled only in landscape
 * orientation and only when it differs from the previous position. It stores the position and the
 * adapter's item count, then reschedules one shared GalleryPositionToastTask 400 ms later, so only
 * the last of a quick series reaches the activity.
 */
package eu.pelravex.mobilebanking.ui.stocks.list;

import android.content.res.Configuration;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

final class GallerySelectionListener implements OnItemSelectedListener {
    final NEWeStocksListActivity activity;
    private int lastPosition;
    int pendingPosition;
    private Handler handler;
    private Runnable toastTask;
    int itemCount;

    GallerySelectionListener(NEWeStocksListActivity activity) {
        this.activity = activity;
        lastPosition = -1;
        pendingPosition = 0;
        handler = new Handler();
        toastTask = new GalleryPositionToastTask(this);
        itemCount = 0;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        // in landscape only the last new selection within 400 ms is applied
        if (lastPosition != position
                && activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            pendingPosition = position;
            // The count is captured now because the task shows it later as the denominator of its
            // toast.
            itemCount = parent.getCount();
            handler.removeCallbacks(toastTask);
            handler.postDelayed(toastTask, 400);
        }
        // This is updated even when nothing was scheduled, for example in portrait, so a later
        // landscape selection of that same position is ignored.
        lastPosition = position;
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {}
}
