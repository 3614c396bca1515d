/*
 * Accepting the declaration submits the fixed answer "1" through the authorization controller's
 * submitPin; any exception is reported through ErrorReporter with code 20.
 */
package eu.pelravex.mobilebanking.ui.authorization;

import android.view.View;

import eu.pelravex.base.system.exceptions.ErrorReporter;

final class DeclarationOkClickListener implements View.OnClickListener {
    final AuthorizationSummaryForm owner;

    DeclarationOkClickListener(AuthorizationSummaryForm form) {
        this.owner = form;
    }

    @Override
    public final void onClick(View v) {
        try {
            owner.getAuthorizationController().submitPin("1");
        } catch(Exception ex) {
            ErrorReporter.showError(ex, 20);
        }
    }
}
