/*
 * Password change controller; it registers a PasswordChangeListener on itself, so a CHANGE_PASS
 * result clears the form fields.
 */
package app.access;

import android.os.Bundle;

import eu.pelravex.mobilebanking.ui.access.PasswordChangeModel;

public final class ChangePasswordActivity extends PasswordChangeModel {
    public ChangePasswordActivity(Bundle state) {
        super(state);
        getListeners().add(new PasswordChangeListener(this, this));
    }
}
