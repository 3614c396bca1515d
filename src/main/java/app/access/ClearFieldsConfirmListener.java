/*
 * Positive-button handler for the logout question raised by ChangePasswordFragment.handleBack; it
 * logs out through MenuActionHandler.
 */
package app.access;

import android.content.DialogInterface;

import eu.pelravex.base.system.exceptions.ErrorReporter;

import menu.action.MenuActionHandler;

final class ClearFieldsConfirmListener implements DialogInterface.OnClickListener {
    final ChangePasswordFragment owner;

    ClearFieldsConfirmListener(ChangePasswordFragment owner2) {
        owner = owner2;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // -1 is DialogInterface.BUTTON_POSITIVE; any other button does nothing here.
        if (which == -1) {
            try {
                new MenuActionHandler(owner).logout();
            } catch (Exception e) {
                // A logout failure is reported rather than thrown out of the dialog callback.
                ErrorReporter.showError(e, 5005);
            }
        }
    }
}
