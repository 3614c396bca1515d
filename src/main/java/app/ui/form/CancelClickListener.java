/*
 * Cancel button listener from addOutsideAuthItems; it closes the active controller with the
 * Cancel_Button_Clicked reason.
 */
package app.ui.form;

import android.view.View;

import eu.pelravex.base.mobilebanking.ui.base.CloseReason;

final class CancelClickListener implements View.OnClickListener {
    final AuthorizationFormScreen screen;

    CancelClickListener(AuthorizationFormScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        screen.getActiveController().closeWithReason(CloseReason.Cancel_Button_Clicked);
    }
}
