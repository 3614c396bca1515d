/*
 * Opens window -150 through the settings provider's launchWindow, passing EMB_Account_SetDefault
 * under the PARAMETR key. Any failure is reported with code 5534.
 */
package eu.pelravex.mobilebanking.ui.settings;

import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import simplelist.Action;

final class DefaultAccountClickListener implements Action {
	final DefaultAccountAction action;

	DefaultAccountClickListener(DefaultAccountAction action) {
		this.action = action;
	}

	@Override
	public final void run() {
		try {
			action.form.launchWindow(eWindowManager.newBuilder(-150).withObject("PARAMETR", (Object) "EMB_Account_SetDefault"));
		} catch (final Exception e) {
			ErrorReporter.showError(e, 5534);
		}
	}
}
