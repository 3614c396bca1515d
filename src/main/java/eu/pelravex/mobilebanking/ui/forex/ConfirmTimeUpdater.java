/*
 * Runnable that pushes one countdown tick to the form: it writes the remaining seconds into the
 * timer text and sets the progress bar's maximum and position. On the first tick under 10 seconds,
 * while the form's initialized flag is still set, it also swaps the bar to a red drawable.
 */
package eu.pelravex.mobilebanking.ui.forex;

import android.graphics.Rect;

import app.resources.DrawableIds;
import app.resources.StringIds;
import app.util.ResourceHelper;

final class ConfirmTimeUpdater implements Runnable {
    final eForexTransactionForm form;
    final int secondsLeft;
    final int maxSeconds;

    ConfirmTimeUpdater(eForexTransactionForm owner, int seconds, int max) {
        form = owner;
        secondsLeft = seconds;
        maxSeconds = max;
    }

    @Override
    public final void run() {
        // Switch the progress bar to red once fewer than 10 seconds remain
        if (secondsLeft < 10 && form.initialized) {
            // Keep the old drawable's bounds so the red drawable is drawn in the same area as the
            // one it replaces.
            Rect bounds = form.progressBar.getProgressDrawable().getBounds();
            form.progressBar.setProgressDrawable(form.getResources().getDrawable(DrawableIds.progress_red));
            form.progressBar.getProgressDrawable().setBounds(bounds);
            // Clearing the flag makes the colour swap happen only once; later ticks skip this
            // block.
            form.initialized = false;
        }

        form.timerText.setText(String.format(ResourceHelper.getString(StringIds.FX_TRANS_TIME_TO_CONFIRM), secondsLeft));
        form.progressBar.setMax(maxSeconds);
        form.progressBar.setProgress(secondsLeft);
    }
}
