/*
 * Condition that adds an account-choice entry to the settings list only when a login handler
 * exists and its description is "2".
 */
package eu.pelravex.mobilebanking.ui.settings;

import java.util.ArrayList;

import app.config4.ConfigCondition;
import app.resources.AttrIds;
import app.resources.StringIds;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import simplelist.ListEntry;

final class AccountChooseItem extends ConfigCondition {
	final SettingsListProvider settings;

	AccountChooseItem(SettingsListProvider settings, Object param) {
		super(param);
		this.settings = settings;
	}

	@Override
	public final boolean evaluate(Object... params) {
		// The null check comes first, so getDescription is never called on a missing handler.
		if (eMobileBankingApp.getSettings().getLoginHandler() != null
				&& eMobileBankingApp.getSettings().getLoginHandler().getDescription().equals("2")) {
			ArrayList list = (ArrayList) params[0];
			int icon = AttrIds.ic_dynamic_list_setico;
			int id = StringIds.IDS_ACCOUNT_CHOOSE_LIST_FORM_TITLE;
			int windowId = -3998;
			// No action is attached; the entry holds window id -3998 itself, unlike entries that
			// pair -1 with an action.
			ListEntry entry2 = new ListEntry(icon, id, windowId, null);
			list.add(entry2);
		}
		return true;
	}
}
