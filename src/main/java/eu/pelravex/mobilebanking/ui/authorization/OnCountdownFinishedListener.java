/*
 * Called by CountdownTask once the count reaches zero, after the item has been selected.
 */
package eu.pelravex.mobilebanking.ui.authorization;

import app.authorization.AuthDataItem;

public interface OnCountdownFinishedListener {
    void onCountdownFinished(AuthDataItem item);
}
