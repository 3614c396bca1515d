/*
 * Action for the observed-accounts entry; it launches window -3949 through the owner's settings
 * provider.
 */
package eu.pelravex.mobilebanking.ui.settings;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.ErrorReporter;

import simplelist.Action;

final class ObservedAccountsAction implements Action {
	final ObservedAccountsItem owner;

	ObservedAccountsAction(ObservedAccountsItem owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// Exceptions from building or launching are shown through ErrorReporter with code 404.
		try {
			WindowLauncherBuilder windowLauncherBuilder = eWindowManager
					.newBuilder(-3949);
			owner.settings
					.launchWindow(windowLauncherBuilder);
		} catch (Exception e) {
			ErrorReporter.showError(e, 404);
		}
	}
}
