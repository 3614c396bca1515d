/*
 * Condition that adds the change-default-account entry to the settings list while logged on. Its
 * DefaultAccountClickListener opens the default-account window.
 */
package eu.pelravex.mobilebanking.ui.settings;

import java.util.ArrayList;

import app.config4.ConfigCondition;
import simplelist.ListEntry;
import app.resources.AttrIds;
import app.resources.StringIds;

final class DefaultAccountAction extends ConfigCondition {

	final SettingsListProvider form;

	DefaultAccountAction(SettingsListProvider form, Object id) {
		super(id);
		this.form = form;
	}

	@Override
	public final boolean evaluate(Object... args) {
		// args[0] is the entry list from getEntries. true is returned even when nothing is added.
		if (form.isLoggedOn) {
			((ArrayList<ListEntry>) args[0])
					.add(new ListEntry(AttrIds.ic_dynamic_list_setico, StringIds.IDS_SETTINGS_CHANGE_DEFAULT_ACCOUNT, -1, new DefaultAccountClickListener(this)));
		}
		return true;
	}
}
