/*
 * Dialog button handler that asks the confirmation controller's navigator to finish the window
 * with the Closed_By_Developer close reason. Any exception thrown while sending that message is
 * passed to ErrorReporter, so it does not escape the click callback.
 */
package eu.pelravex.mobilebanking.ui.authorization;

import android.content.DialogInterface;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;

final class ClosedByDeveloperClickListener implements DialogInterface.OnClickListener {

    ClosedByDeveloperClickListener(ConfirmationController confirmationController) {
        this.confirmationController = confirmationController;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            confirmationController.navigator.sendMessage(new FinishWindowMessage(CloseReason.Closed_By_Developer));
        } catch (Exception e) {
            ErrorReporter.showError(e, 5657);
        }
    }

    final ConfirmationController confirmationController;
}
