/*
 * Action for the available-balance entry: it builds a window launcher for id -3947 and hands it to
 * the owner's settings provider to launch.
 */
package eu.pelravex.mobilebanking.ui.settings;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.ErrorReporter;

import simplelist.Action;

final class AvailableBalanceAction implements Action {
    final AvailableBalanceItem owner;

    AvailableBalanceAction(AvailableBalanceItem owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Failures while building or launching are reported through ErrorReporter with code 404.
        try {
            WindowLauncherBuilder builder = eWindowManager.newBuilder(-3947);
            owner.settings.launchWindow(builder);
        } catch (Exception e) {
            ErrorReporter.showError(e, 404);
        }
    }
}
