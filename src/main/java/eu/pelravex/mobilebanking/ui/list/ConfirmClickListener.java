/*
 * Positive-button handler for a confirmation dialog: only BUTTON1 asks the controller to reset
 * notifications, and any other button does nothing.
 */
package eu.pelravex.mobilebanking.ui.list;

import android.content.DialogInterface;

import eu.pelravex.base.system.exceptions.ErrorReporter;

final class ConfirmClickListener implements DialogInterface.OnClickListener {

    final ListActionHandler controller;

    ConfirmClickListener(ListActionHandler controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON1) {
            // A failure in the reset is shown with code 297 instead of being thrown into the
            // dialog's click dispatch.
            try {
                controller.resetNotifications();
            } catch (Exception ex) {
                ErrorReporter.showError(ex, 297);
            }
        }
    }
}
