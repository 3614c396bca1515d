/*
 * Copies the login and password values from the authorization form into a Dictionary under the
 * form's configured keys and submits it through the controller's offline submission. A null field
 * leaves its key out. Exceptions go to ErrorReporter with code 5461.
 */
package eu.pelravex.mobilebanking.ui.authorization;

import android.view.View;

import app.offline.Dictionary;
import eu.pelravex.base.system.exceptions.ErrorReporter;

final class CredentialsSubmitClickListener implements View.OnClickListener {
    final AuthorizationForm formState;

    CredentialsSubmitClickListener(AuthorizationForm form) {
        this.formState = form;
    }

    @Override
    public final void onClick(View v) {
        try {
            Dictionary credentials = new Dictionary();
            if (formState.loginField != null) {
                credentials.put(formState.loginKey, formState.loginField.getValue());
            }
            if (formState.passwordField != null) {
                credentials.put(formState.passwordKey, formState.passwordField.getValue());
            }
            formState.host.getAuthorizationController().submitOffline(credentials);
        } catch(Exception ex) {
            ErrorReporter.showError(ex, 5461);
        }
    }
}
