/*
 * Timer task that decrements its count on each run and pushes the value into the handler and its
 * tick listener. When the count reaches zero or below, it marks the handler cancelled and
 * finished, cancels itself, selects the item and notifies the finish listener. E.g. starting at 3,
 * the runs report 2, 1 and 0, and the third run finishes.
 */
package eu.pelravex.mobilebanking.ui.authorization;

import java.util.TimerTask;

import app.authorization.AuthDataItem;

final class CountdownTask extends TimerTask {
    int remainingSeconds;
    int totalSeconds;
    final CountdownAuthorizationHandler panel;
    final int initialSeconds;

    CountdownTask(CountdownAuthorizationHandler panel, int initialSeconds) {
        this.panel = panel;
        this.initialSeconds = initialSeconds;
        this.remainingSeconds = initialSeconds;
        this.totalSeconds = initialSeconds;
    }

    @Override
    public final void run() {
        remainingSeconds--;
        panel.remainingSeconds = remainingSeconds;
        if (panel.tickListener != null) {
            panel.tickListener.onCountdownTick(panel.remainingSeconds, totalSeconds, panel.item);
        }
        if (remainingSeconds <= 0) {
            panel.cancelled = true;
            panel.finished = true;
            // Cancelling stops future runs; the rest of this run still selects the item and
            // notifies.
            cancel();
            panel.item.select();
            if (panel.finishListener != null) {
                panel.finishListener.onCountdownFinished(panel.item);
            }
        }
    }
}
