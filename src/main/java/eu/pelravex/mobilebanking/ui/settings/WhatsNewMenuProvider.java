/*
 * Config condition that appends the what's-new entry, with its icon and label, to the
 * ArrayList<ListEntry> in the first argument, with no checks. The entry runs WhatsNewMenuAction,
 * and the method returns true.
 */
package eu.pelravex.mobilebanking.ui.settings;

import java.util.ArrayList;

import app.config4.ConfigCondition;
import app.resources.AttrIds;
import app.resources.StringIds;
import simplelist.ListEntry;

final class WhatsNewMenuProvider extends ConfigCondition {
	final SettingsListProvider form;


	WhatsNewMenuProvider(SettingsListProvider form, Object arg) {
		super(arg);
		this.form = form;
	}


	@Override
	public final boolean evaluate(Object... args) {
		ArrayList<ListEntry> l = (ArrayList<ListEntry>)args[0];
		l.add(new ListEntry(AttrIds.ic_dynamic_list_setico_whats_new, StringIds.IDS_MAIN_VIEW_WHATS_NEW_MENU_LABEL, -1, new WhatsNewMenuAction(this)));
		return true;
	}
}
