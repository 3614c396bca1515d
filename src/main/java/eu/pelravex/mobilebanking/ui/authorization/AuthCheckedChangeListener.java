/*
 * Forwards every checked-state change of a compound button to the owning summary form so it
 * recomputes its button state; the new checked value is ignored.
 */
package eu.pelravex.mobilebanking.ui.authorization;

import android.widget.CompoundButton;

final class AuthCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final AuthorizationSummaryForm owner;

    AuthCheckedChangeListener(AuthorizationSummaryForm form) {
        this.owner = form;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        owner.updateButtonState();
    }
}
