/*
 * Runs for one second, ticking every 50 ms and doing nothing per tick. On finish it ends the
 * view's reveal, requests a redraw and drops the view's timer reference.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import android.os.CountDownTimer;

final class RevealTimer extends CountDownTimer {
    final MaskedPasswordView view;

    RevealTimer(MaskedPasswordView view) {
        super(1000L, 50L);
        this.view = view;
    }

    @Override
    public final void onFinish() {
        this.view.revealing = false;
        this.view.postInvalidate();
        this.view.revealTimer = null;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
