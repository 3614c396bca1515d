/*
 * Handles clicks on the main menu's exit confirmation dialog: only the positive button logs the
 * owning fragment out, and any logout failure goes to ErrorReporter with code 5005.
 */
package eu.pelravex.mobilebanking.ui.mainmenu;

import android.content.DialogInterface;

import eu.pelravex.base.system.exceptions.ErrorReporter;

final class ExitDialogListener implements DialogInterface.OnClickListener {
    final MainMenuFragment owner;

    ExitDialogListener(MainMenuFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // -1 is the positive button
        if (which == -1) {
            try {
                this.owner.logout();
            } catch (Exception e) {
                ErrorReporter.showError(e, 5005);
            }
        }

    }
}
