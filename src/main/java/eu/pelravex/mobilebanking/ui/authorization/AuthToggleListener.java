/*
 * Makes the owning summary form recompute its button state whenever a toggle flips, ignoring the
 * new checked value.
 */
package eu.pelravex.mobilebanking.ui.authorization;

import android.widget.CompoundButton;

final class AuthToggleListener implements CompoundButton.OnCheckedChangeListener {
    final AuthorizationSummaryForm owner;

    AuthToggleListener(AuthorizationSummaryForm form) {
        this.owner = form;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        owner.updateButtonState();
    }
}
