/*
 * Condition that appends the observed-accounts entry, with ObservedAccountsAction, depending on
 * the biometric-access, logon and default-profile flags.
 */
package eu.pelravex.mobilebanking.ui.settings;

import java.util.ArrayList;

import app.config4.ConfigCondition;
import app.resources.AttrIds;
import app.resources.StringIds;

import simplelist.ListEntry;

final class ObservedAccountsItem extends ConfigCondition {
	final SettingsListProvider settings;

	ObservedAccountsItem(SettingsListProvider settings, Object param) {
		super(param);
		this.settings = settings;
	}

	@Override
	public final boolean evaluate(Object... params) {
		// && binds tighter than ||, so this reads (hasBiometricAccess && isLoggedOn) ||
		// hasDefaultProfile; a default profile alone makes the entry visible.
		boolean visible = settings.hasBiometricAccess
				&& settings.isLoggedOn || settings.hasDefaultProfile;
		if (visible) {
			ArrayList list = (ArrayList) params[0];
			ListEntry entry = new ListEntry(AttrIds.ic_dynamic_list_setico,
					StringIds.IDS_SETTINGS_OBSERVED_ACCOUNTS_TITLE, -1, new ObservedAccountsAction(this));
			list.add(entry);
		}
		return true;
	}
}
