/*
 * Cancel click handler that asks the banking form, cast to AuthorizationController, to close the
 * window with reason Cancel_Button_Clicked and a new ActivityCountGate attached. If the banking
 * form is another type the cast throws; that and any other exception go to ErrorReporter with code
 * 5660.
 */
package eu.pelravex.mobilebanking.ui.authorization;

import android.view.View;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.ActivityCountGate;

final class CancelWithDataClickListener implements View.OnClickListener {
    final AuthorizationSummaryForm owner;

    CancelWithDataClickListener(AuthorizationSummaryForm form) {
        this.owner = form;
    }

    @Override
    public final void onClick(View v) {
        try {
            ((AuthorizationController) owner.getBankingForm()).sendMessage(
                    new FinishWindowMessage(CloseReason.Cancel_Button_Clicked, new ActivityCountGate()));
        } catch(Exception ex) {
            ErrorReporter.showError(ex, 5660);
        }
    }
}
