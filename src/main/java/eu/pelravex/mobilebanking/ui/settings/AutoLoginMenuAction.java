/*
 * Menu action that opens the auto-login window, built for id -3997, through the provider's form.
 * Any exception from building or launching it is reported through ErrorReporter with code 5743
 * instead of propagating.
 */
package eu.pelravex.mobilebanking.ui.settings;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import simplelist.Action;

final class AutoLoginMenuAction implements Action {
	final AutoLoginMenuProvider provider;


	AutoLoginMenuAction(AutoLoginMenuProvider provider) {
		this.provider = provider;
	}


	@Override
	public final void run() {
		try {
			eWindowManager.WindowLauncherBuilder wlb = eWindowManager.newBuilder(-3997);
			provider.form.launchWindow(wlb);
		} catch (Exception x) {
			ErrorReporter.showError(x, 5743);
		}
	}
}
