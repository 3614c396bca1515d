/*
 * Menu action that opens the window for builder id -41, with PARAMETR set to the WHATS_NEW key,
 * through the provider's form. Exceptions are reported with code 5743, the same code
 * AutoLoginMenuAction uses.
 */
package eu.pelravex.mobilebanking.ui.settings;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import simplelist.Action;

final class WhatsNewMenuAction implements Action {
	final WhatsNewMenuProvider provider;
	
	
	WhatsNewMenuAction(WhatsNewMenuProvider provider) {
		this.provider = provider;
	}
	
	
	@Override
	public final void run() {
		try {
			eWindowManager.WindowLauncherBuilder wlb = eWindowManager.newBuilder(-41).withString("PARAMETR", "WHATS_NEW");
			provider.form.launchWindow(wlb);
		} catch (Exception x) {
			ErrorReporter.showError(x, 5743);
		}
	}
}
