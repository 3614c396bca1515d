/*
 * Config condition that appends the main-menu-layout entry only for a logged-on user. The entry
 * carries -3999, the value SettingsForm.getWindowId returns, and a null action. Unlike the other
 * providers here, it returns false when nothing is added.
 */
package eu.pelravex.mobilebanking.ui.settings;

import java.util.ArrayList;

import app.config4.ConfigCondition;
import app.resources.AttrIds;
import app.resources.StringIds;
import simplelist.ListEntry;

final class ConditionalMainMenuLayoutProvider extends ConfigCondition {
	final SettingsListProvider form;


	ConditionalMainMenuLayoutProvider(SettingsListProvider form, Object arg) {
		super(arg);
		this.form = form;
	}


	@Override
	public final boolean evaluate(Object... args) {
		boolean result = false;
		if (form.isLoggedOn) {
			ArrayList<ListEntry> l = (ArrayList<ListEntry>)args[0];
			l.add(new ListEntry(AttrIds.ic_dynamic_list_setico_menu, StringIds.IDS_SETTING_APP_MAIN_MENU_LAYOUT, -3999, null));
			result = true;
		}
		return result;
	}
}
