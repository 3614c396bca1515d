/*
 * Menu action that opens the window for builder id -150 with PARAMETR set to the
 * device-registration key. This is the same id DefaultProfileMenuAction uses with its own key. Any
 * failure is reported through ErrorReporter with code 5533.
 */
package eu.pelravex.mobilebanking.ui.settings;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import simplelist.Action;

final class RegistrationMenuAction implements Action {
	final RegistrationMenuProvider provider;


	RegistrationMenuAction(RegistrationMenuProvider provider) {
		this.provider = provider;
	}


	@Override
	public final void run() {
		try {
			WindowLauncherBuilder wlb = eWindowManager.newBuilder(-150);
			wlb.withObject("PARAMETR", "EMB_Device_Registration");
			provider.form.launchWindow(wlb);
		} catch (Exception x) {
			ErrorReporter.showError(x, 5533);
		}
	}
}
