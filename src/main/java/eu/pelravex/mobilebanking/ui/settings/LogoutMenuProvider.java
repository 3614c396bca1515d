/*
 * Config condition that appends an entry, with the deactivate icon and label, that runs
 * LogoutMenuAction. It reads the settings module and its enabled and visible states before
 * deciding, and it returns true.
 */
package eu.pelravex.mobilebanking.ui.settings;

import java.util.ArrayList;

import app.config4.ConfigCondition;
import app.config4.SettingsActivityConfig;
import app.resources.AttrIds;
import app.resources.StringIds;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import simplelist.ListEntry;

final class LogoutMenuProvider extends ConfigCondition {
	final SettingsListProvider form;


	LogoutMenuProvider(SettingsListProvider form, Object arg) {
		super(arg);
		this.form = form;
	}


	@Override
	public final boolean evaluate(Object... args) {
		eMobileBankingApp.getModules().get(SettingsActivityConfig.settingsActivityConfigName);
		SettingsActivityConfig.isSettingsEnabled();
		SettingsActivityConfig.isSettingsVisible();
		boolean isLoggedOn = form.isLoggedOn;
		// All three must hold: biometric access, a logged-on user and no default profile. For
		// example, a logged-on biometric user with a default profile gets no entry.
		if (form.hasBiometricAccess && isLoggedOn && !form.hasDefaultProfile) {
			ArrayList<ListEntry> l = (ArrayList<ListEntry>)args[0];
			// This reuses the deactivate-application label that DeactivateMenuProvider shows, but
			// this action reloads the menu and does not ask for confirmation.
			int label = StringIds.IDS_SETTING_DEACTIVATE_APPLICATION;
			l.add(new ListEntry(AttrIds.ic_dynamic_list_setico_deactiv, label, -1, new LogoutMenuAction(this)));
		}
		return true;
	}
}
