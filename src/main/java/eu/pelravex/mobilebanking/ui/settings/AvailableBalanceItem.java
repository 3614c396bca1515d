/*
 * Condition that adds the available-balance entry when the app instance is active and the login
 * handler's description is neither "1" nor "2".
 */
package eu.pelravex.mobilebanking.ui.settings;

import java.util.ArrayList;

import app.config4.ConfigCondition;
import app.resources.AttrIds;
import app.resources.StringIds;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import app.records.RecordEntry;

import simplelist.Action;
import simplelist.ListEntry;

final class AvailableBalanceItem extends ConfigCondition {
	final SettingsListProvider settings;

	AvailableBalanceItem(SettingsListProvider settings, Object param) {
		super(param);
		this.settings = settings;
	}

	@Override
	public final boolean evaluate(Object... params) {
		// result stays false, so the early exit for descriptions "1" and "2" returns false, while
		// every other path returns true.
		boolean result = false;
		if (eMobileBankingApp.getInstance().isActive()) {
			RecordEntry entry = eMobileBankingApp.getSettings().getLoginHandler();
			if (entry.getDescription().equals("2") || entry.getDescription().equals("1")) {
				return result;
			}
			int icon = AttrIds.ic_dynamic_list_advico;
			ArrayList list = (ArrayList) params[0];
			int id = StringIds.IDS_SETTINGS_AVAILABLE_BALLANCE;
			// Window id -1 is paired with an action, as in the other action-driven entries.
			int windowId = -1;
			Action createAction = new AvailableBalanceAction(this);
			ListEntry currentEntry = new ListEntry(icon, id, windowId,
					createAction);
			list.add(currentEntry);
		}
		return true;
	}
}
