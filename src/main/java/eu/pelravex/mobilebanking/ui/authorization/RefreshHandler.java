/*
 * Handler that, for every message it receives, asks the form's AuthorizationController to submit
 * the authorization. It ignores the message contents and sends failures to ErrorReporter instead
 * of letting them propagate.
 */
package eu.pelravex.mobilebanking.ui.authorization;

import android.os.Handler;
import android.os.Message;

import eu.pelravex.base.system.exceptions.ErrorReporter;

final class RefreshHandler extends Handler {

    RefreshHandler(eSummaryDialogForm eSummaryDialogForm) {
        form = eSummaryDialogForm;
    }

    @Override
    public final synchronized void handleMessage(Message msg) {
        try {
            ((AuthorizationController) form.getController()).submitAuthorization();
        } catch (Exception e) {
            ErrorReporter.showError(e, 5454);
        }
    }

    final eSummaryDialogForm form;
}
