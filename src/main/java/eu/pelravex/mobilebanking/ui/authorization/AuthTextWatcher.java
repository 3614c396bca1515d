/*
 * Asks the owning summary form to recompute its button state after every edit. Only
 * afterTextChanged acts, so the check runs once per change against the final text, and the before
 * and on callbacks stay empty.
 */
package eu.pelravex.mobilebanking.ui.authorization;

import android.text.Editable;
import android.text.TextWatcher;

final class AuthTextWatcher implements TextWatcher {
    final AuthorizationSummaryForm owner;

    AuthTextWatcher(AuthorizationSummaryForm form) {
        this.owner = form;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        owner.updateButtonState();
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        // no-op
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // no-op
    }
}
