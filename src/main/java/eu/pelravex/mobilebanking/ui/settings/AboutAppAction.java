/*
 * Action for the about-app settings entry; it calls trackScreen on the owner item's settings
 * provider.
 */
package eu.pelravex.mobilebanking.ui.settings;

import eu.pelravex.base.system.exceptions.ErrorReporter;

import simplelist.Action;

final class AboutAppAction implements Action {
    final AboutAppItem owner;

    AboutAppAction(AboutAppItem owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Any exception is shown through ErrorReporter with code 5046 instead of leaving run.
        try {
            owner.settings.trackScreen();
        } catch (Exception e) {
            ErrorReporter.showError(e, 5046);
        }
    }
}
