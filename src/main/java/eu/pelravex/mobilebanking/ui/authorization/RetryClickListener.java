/*
 * Retry handler that resubmits the fixed answer "1" through the authorization controller's
 * submitPin. Exceptions go to ErrorReporter with code 5461, the same code the credentials listener
 * uses.
 */
package eu.pelravex.mobilebanking.ui.authorization;

import android.view.View;

import eu.pelravex.base.system.exceptions.ErrorReporter;

final class RetryClickListener implements View.OnClickListener {
    final AuthorizationSummaryForm owner;

    RetryClickListener(AuthorizationSummaryForm form) {
        this.owner = form;
    }

    @Override
    public final void onClick(View v) {
        try {
            owner.getAuthorizationController().submitPin("1");
        } catch(Exception ex) {
            ErrorReporter.showError(ex, 5461);
        }
    }
}
