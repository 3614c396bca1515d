/*
 * Runnable that updates the summary form's timer text and progress bar with one countdown sample,
 * reading and writing the form's view fields directly.
 */
package eu.pelravex.mobilebanking.ui.authorization;

import android.graphics.Rect;
import android.text.format.DateUtils;

import app.authorization.AuthDataItem;
import app.resources.AttrIds;
import app.util.ResourceHelper;

final class AuthProgressUpdater implements Runnable {
    final AuthorizationSummaryForm owner;
    final int elapsedSeconds;
    final int totalSeconds;
    final AuthDataItem item;

    AuthProgressUpdater(AuthorizationSummaryForm form, int elapsed, int total, AuthDataItem item) {
        this.owner = form;
        this.elapsedSeconds = elapsed;
        this.totalSeconds = total;
        this.item = item;
    }

    @Override
    public final void run() {
        // Swaps in the red progress drawable once the value drops below half the total: with total
        // 60, any value under 30 triggers it, and clearing active keeps it from repeating. Integer
        // division means a total of 61 also uses 30.
        if (elapsedSeconds < totalSeconds / 2 && owner.active) {
            // The old bounds are captured and copied onto the new drawable so the bar keeps its
            // drawn area after the swap.
            Rect bounds = owner.progressBar.getProgressDrawable().getBounds();
            owner.progressBar.setProgressDrawable(ResourceHelper.getThemeDrawable(owner.getContext(), AttrIds.progress_red));
            owner.progressBar.getProgressDrawable().setBounds(bounds);
            owner.active = false;
        }
        // formatElapsedTime renders seconds as M:SS, e.g. 75 becomes "1:15", shown after the
        // item's URL.
        owner.timerText.setText(String.valueOf(item.getUrl() + ": " + DateUtils.formatElapsedTime(elapsedSeconds)));
        owner.progressBar.setMax(totalSeconds);
        owner.progressBar.setProgress(elapsedSeconds);
    }
}
