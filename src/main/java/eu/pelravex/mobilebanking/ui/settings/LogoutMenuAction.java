/*
 * Menu action that queries the settings module and its lock state, then asks the provider's form
 * to load its menu again.
 */
package eu.pelravex.mobilebanking.ui.settings;

import app.config4.SettingsActivityConfig;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import simplelist.Action;

final class LogoutMenuAction implements Action {
	final LogoutMenuProvider provider;


	LogoutMenuAction(LogoutMenuProvider provider) {
		this.provider = provider;
	}


	@Override
	public final void run() {
		eMobileBankingApp.getModules().get(SettingsActivityConfig.settingsActivityConfigName);
		SettingsActivityConfig.isSettingsLocked();
		provider.form.loadMenu();
	}
}
