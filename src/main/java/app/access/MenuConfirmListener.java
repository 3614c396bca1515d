/*
 * Yes-button handler for the logout question that MenuScreen.handleBack shows when the menu has
 * unsaved changes; it logs out through MenuActionHandler.
 */
package app.access;

import android.content.DialogInterface;

import eu.pelravex.base.system.exceptions.ErrorReporter;

import menu.action.MenuActionHandler;

final class MenuConfirmListener implements DialogInterface.OnClickListener {
    final MenuScreen owner;

    MenuConfirmListener(MenuScreen owner2) {
        owner = owner2;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only BUTTON_POSITIVE (-1) logs out; other buttons are ignored.
        if (which == -1) {
            try {
                new MenuActionHandler(owner).logout();
            } catch (Exception e) {
                // Errors are reported, not rethrown.
                ErrorReporter.showError(e, 5005);
            }
        }
    }
}
