/*
 * Condition for CHANGE_PASSWORD, registered only when logged on. evaluate fetches the
 * configuration, discards it, adds no list entry and returns true.
 */
package eu.pelravex.mobilebanking.ui.settings;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import app.config4.ConfigCondition;

final class ChangePasswordAction extends ConfigCondition {

	final SettingsListProvider form;

	ChangePasswordAction(SettingsListProvider form, Object id) {
		super(id);
		this.form = form;
	}

	@Override
	public final boolean evaluate(Object... args) {
		eMobileBankingApp.getConfiguration();
		return true;
	}
}
