/*
 * Key listener for the activity's progress dialog. When Back is released it cancels all pending
 * requests and consumes the event; any other key or action returns false and is left to default
 * handling.
 */
package eu.pelravex.mobilebanking.ui.bankingactivity;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.query.Request;

final class BackKeyListener implements DialogInterface.OnKeyListener {
    BackKeyListener(eBankingActivity eBankingActivity) {
        activity = eBankingActivity;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean result = true;

        int action = event.getAction();
        // Action 1 is KeyEvent.ACTION_UP, so the cancel runs once, on release, and not on both
        // press and release.
        if (keyCode == KeyEvent.KEYCODE_BACK && action == 1) {
            try {
                Request.cancelAll();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            result = false;
        }
        return result;
    }

    final eBankingActivity activity;
}
