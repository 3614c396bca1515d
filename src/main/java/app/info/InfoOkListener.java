/*
 * OK-button handler for InfoScreen: it asks the window to close, reporting any failure under code
 * 5699, then calls runAction in every case, so the follow-up action runs even when closing failed.
 */
package app.info;

import android.view.View;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;

final class InfoOkListener implements View.OnClickListener {

    final InfoScreen screen;

    InfoOkListener(InfoScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        try {
            screen.sendMessage(new FinishWindowMessage(CloseReason.Not_Defined));
        } catch (Exception ex) {
            ErrorReporter.showError(ex, 5699);
        }
        screen.runAction();
    }
}
