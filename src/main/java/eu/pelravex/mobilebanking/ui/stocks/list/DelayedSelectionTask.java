/*
 * Applies the debounced top gallery selection. It always moves the instrument list highlight to
 * the pending position. It calls updateSelectedInstrument only when that position differs from the
 * one applied last, then records the position.
 */
package eu.pelravex.mobilebanking.ui.stocks.list;

final class DelayedSelectionTask implements Runnable {
    final DelayedSelectionListener listener;

    DelayedSelectionTask(DelayedSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        // top gallery
        listener.activity.selectInstrumentAt(listener.pendingPosition);
        if (listener.lastSelectedPosition != listener.pendingPosition) {
            listener.activity.updateSelectedInstrument(listener.pendingPosition);
        }
        listener.lastSelectedPosition = listener.pendingPosition;
    }
}
