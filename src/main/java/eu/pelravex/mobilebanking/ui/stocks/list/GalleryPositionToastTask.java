/*
 * Applies a debounced landscape chart selection. It selects and loads the instrument at the
 * listener's pending position, then shows a short centered toast with the 1-based position over
 * the item count captured at selection time. For example, pending position 2 with 5 items shows
 * "3/5".
 */
package eu.pelravex.mobilebanking.ui.stocks.list;

import android.view.Gravity;
import android.widget.Toast;

final class GalleryPositionToastTask implements Runnable {
    final GallerySelectionListener listener;

    GalleryPositionToastTask(GallerySelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.activity.selectInstrumentAt(listener.pendingPosition);
        // No unchanged-position check is made here, because GallerySelectionListener already skips
        // repeated positions before scheduling this task.
        listener.activity.updateSelectedInstrument(listener.pendingPosition);
        Toast toast = Toast.makeText(listener.activity, (listener.pendingPosition + 1) + "/"
                + listener.itemCount, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
        toast.show();
    }
}
