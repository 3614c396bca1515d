/*
 * Receives each remaining count, the total and the item, either from the timer thread or from a
 * replay.
 */
package eu.pelravex.mobilebanking.ui.authorization;

import app.authorization.AuthDataItem;

public interface OnCountdownTickListener {
    void onCountdownTick(int remainingSeconds, int totalSeconds, AuthDataItem item);
}
