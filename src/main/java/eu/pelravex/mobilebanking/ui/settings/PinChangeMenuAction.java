/*
 * Menu action that launches the PIN change window, built for id -159, through the provider's form.
 * Any exception while building or launching is reported with code 404 instead of propagating.
 */
package eu.pelravex.mobilebanking.ui.settings;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import simplelist.Action;

final class PinChangeMenuAction implements Action {
	final PinChangeMenuProvider provider;


	PinChangeMenuAction(PinChangeMenuProvider provider) {
		this.provider = provider;
	}


	@Override
	public final void run() {
		try {
			eWindowManager.WindowLauncherBuilder wlb = eWindowManager.newBuilder(-159);
			provider.form.launchWindow(wlb);
		} catch (Exception x) {
			ErrorReporter.showError(x, 404);
		}
	}
}
