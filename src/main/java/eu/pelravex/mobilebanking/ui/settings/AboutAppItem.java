/*
 * Condition that adds an about-app entry, wired to AboutAppAction, to the settings list when the
 * provider reports full settings available.
 */
package eu.pelravex.mobilebanking.ui.settings;

import java.util.ArrayList;

import app.config4.ConfigCondition;
import app.resources.AttrIds;
import app.resources.StringIds;

import simplelist.Action;
import simplelist.ListEntry;

final class AboutAppItem extends ConfigCondition {
	final SettingsListProvider settings;

	AboutAppItem(SettingsListProvider settings, Object param) {
		super(param);
		this.settings = settings;
	}

	@Override
	public final boolean evaluate(Object... params) {
		boolean isSettingsAvailable = settings.isFullSettingsAvailable();
		if (isSettingsAvailable) {
			// params[0] is expected to be the ArrayList of entries being built.
			ArrayList list = (ArrayList) params[0];
			int icon = AttrIds.ic_dynamic_list_setico_app_info;
			int id = StringIds.IDS_SETTING_ABOUT_APP;
			int windowId = -1;
			Action action = new AboutAppAction(this);
			ListEntry entry = new ListEntry(icon, id, windowId, action);
			list.add(entry);
		}
		// Returns true whether or not an entry was added.
		return true;
	}
}
