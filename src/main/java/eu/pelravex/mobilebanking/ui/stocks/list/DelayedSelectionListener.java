/*
 * Debounces selections in the top gallery. Each selection overwrites pendingPosition and
 * reschedules the one shared DelayedSelectionTask on a Handler, so the task runs only once
 * selections stop for 400 ms. The task reads lastSelectedPosition and writes it back, so an
 * unchanged instrument is not loaded twice.
 */
package eu.pelravex.mobilebanking.ui.stocks.list;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

final class DelayedSelectionListener implements OnItemSelectedListener {
    final NEWeStocksListActivity activity;
    int lastSelectedPosition;
    int pendingPosition;
    private Handler handler;
    private Runnable updateTask;

    DelayedSelectionListener(NEWeStocksListActivity activity) {
        this.activity = activity;
        // -1 matches no gallery position, so the first run of the task always loads the
        // instrument.
        lastSelectedPosition = -1;
        pendingPosition = 0;
        handler = new Handler();
        updateTask = new DelayedSelectionTask(this);
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        // only the last selection within 400 ms is applied
        this.pendingPosition = position;
        // Removing the callback before posting keeps at most one run of the task pending.
        handler.removeCallbacks(updateTask);
        handler.postDelayed(updateTask, 400);
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {}
}
