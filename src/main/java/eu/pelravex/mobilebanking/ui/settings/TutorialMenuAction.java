/*
 * Menu action that launches the window for builder id 261, with PARAMETR set to the WHATSNEWID
 * string, for a result with the value 1701. Launch exceptions are not caught here.
 */
package eu.pelravex.mobilebanking.ui.settings;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import simplelist.Action;

final class TutorialMenuAction implements Action {
	final TutorialMenuProvider provider;


	TutorialMenuAction(TutorialMenuProvider provider) {
		this.provider = provider;
	}


	@Override
	public final void run() {
		WindowLauncherBuilder wlb = eWindowManager.newBuilder(261).withString("PARAMETR", "WHATSNEWID");
		provider.form.launchWindowForResult(wlb, 1701);
	}
}
