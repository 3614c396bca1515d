/*
 * Config condition that appends the auto-login entry, running AutoLoginWindowMenuAction, with no
 * checks. AutoLoginMenuProvider, by contrast, checks login state and the login handler. The first
 * argument must be the ArrayList<ListEntry> being filled, and the method returns true.
 */
package eu.pelravex.mobilebanking.ui.settings;

import java.util.ArrayList;

import app.config4.ConfigCondition;
import app.resources.AttrIds;
import app.resources.StringIds;
import simplelist.ListEntry;

final class AutoLoginWindowMenuProvider extends ConfigCondition {
	final SettingsListProvider form;


	AutoLoginWindowMenuProvider(SettingsListProvider form, Object arg) {
		super(arg);
		this.form = form;
	}


	@Override
	public final boolean evaluate(Object... args) {
		ArrayList<ListEntry> l = (ArrayList<ListEntry>)args[0];
		l.add(new ListEntry(AttrIds.ic_dynamic_list_setico_autologin, StringIds.IDS_SETTING_AUTO_LOGIN, -1, new AutoLoginWindowMenuAction(this)));
		return true;
	}
}
