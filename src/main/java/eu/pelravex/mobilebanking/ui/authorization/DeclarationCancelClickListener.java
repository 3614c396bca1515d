/*
 * Declaration cancel handler that sends a FinishWindowMessage with reason Cancel_Button_Clicked to
 * the banking form cast to AuthorizationController. Unlike the other cancel listener it attaches
 * no ActivityCountGate. Failures are reported with code 5659.
 */
package eu.pelravex.mobilebanking.ui.authorization;

import android.view.View;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.mobilebanking.ui.base.FinishWindowMessage;
import eu.pelravex.base.system.exceptions.ErrorReporter;

final class DeclarationCancelClickListener implements View.OnClickListener {
    final AuthorizationSummaryForm owner;

    DeclarationCancelClickListener(AuthorizationSummaryForm form) {
        this.owner = form;
    }

    @Override
    public final void onClick(View v) {
        try {
            ((AuthorizationController) owner.getBankingForm()).sendMessage(
                    new FinishWindowMessage(CloseReason.Cancel_Button_Clicked));
        } catch(Exception ex) {
            ErrorReporter.showError(ex, 5659);
        }
    }
}
