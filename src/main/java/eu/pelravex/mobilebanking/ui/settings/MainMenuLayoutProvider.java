/*
 * Config condition that appends the main-menu-layout entry with no checks and returns true.
 * ConditionalMainMenuLayoutProvider adds the same entry only for a logged-on user. The entry
 * carries -3999 and no action.
 */
package eu.pelravex.mobilebanking.ui.settings;

import java.util.ArrayList;

import app.config4.ConfigCondition;
import app.resources.AttrIds;
import app.resources.StringIds;
import simplelist.ListEntry;

final class MainMenuLayoutProvider extends ConfigCondition {
	final SettingsListProvider form;


	MainMenuLayoutProvider(SettingsListProvider form, Object arg) {
		super(arg);
		this.form = form;
	}


	@Override
	public final boolean evaluate(Object... args) {
		ArrayList<ListEntry> l = (ArrayList<ListEntry>)args[0];
		l.add(new ListEntry(AttrIds.ic_dynamic_list_setico_menu, StringIds.IDS_SETTING_APP_MAIN_MENU_LAYOUT, -3999, null));
		return true;
	}
}
