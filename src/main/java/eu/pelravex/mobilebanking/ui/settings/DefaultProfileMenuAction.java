/*
 * Menu action that opens the window built for id -150, with PARAMETR set to the
 * set-default-profile key, through the provider's form. RegistrationMenuAction uses the same id
 * with a different key. Any failure is reported with code 5271.
 */
package eu.pelravex.mobilebanking.ui.settings;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import simplelist.Action;

final class DefaultProfileMenuAction implements Action {
	final DefaultProfileMenuProvider provider;


	DefaultProfileMenuAction(DefaultProfileMenuProvider provider) {
		this.provider = provider;
	}


	@Override
	public final void run() {
		try {
			WindowLauncherBuilder wlb = eWindowManager.newBuilder(-150);
			wlb.withObject("PARAMETR", "EMB_Profile_SetDefault");
			provider.form.launchWindow(wlb);
		} catch (Exception x) {
			ErrorReporter.showError(x, 5271);
		}
	}
}
