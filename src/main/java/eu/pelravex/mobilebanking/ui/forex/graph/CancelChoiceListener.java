/*
 * Negative-button handler for the pair-choice dialog. If the graph model was neither restored nor
 * refreshed, it asks the controller to close the window; otherwise only the dialog closes. A
 * failure to send the close message is reported with code 5691.
 */
package eu.pelravex.mobilebanking.ui.forex.graph;

import android.content.DialogInterface;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;

final class CancelChoiceListener implements DialogInterface.OnClickListener {
    final ForexGraphActivity activity;

    CancelChoiceListener(ForexGraphActivity owner) {
        activity = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (!activity.getModel().isRestored() && !activity.getModel().isRefreshed())
            try {
                ((ForexGraphModel) activity.getController()).sendMessage(new FinishWindowMessage(CloseReason.Not_Defined));
            }
            catch (Exception e) {
                ErrorReporter.showError(e, 5691);
            }
    }
}
