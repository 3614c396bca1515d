/*
 * Menu action that builds a launcher for id 289 and launches it for a result through the
 * provider's form, with the value 1728. It has no try/catch, so launch failures reach the caller.
 */
package eu.pelravex.mobilebanking.ui.settings;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import simplelist.Action;

final class AutoLoginWindowMenuAction implements Action {
	final AutoLoginWindowMenuProvider provider;


	AutoLoginWindowMenuAction(AutoLoginWindowMenuProvider provider) {
		this.provider = provider;
	}


	@Override
	public final void run() {
		WindowLauncherBuilder wlb = eWindowManager.newBuilder(289);
		provider.form.launchWindowForResult(wlb, 1728);
	}
}
