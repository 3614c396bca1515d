/*
 * Config condition that appends the registration entry, with its icon and label, to the
 * ArrayList<ListEntry> passed as the first argument, with no checks. The entry runs
 * RegistrationMenuAction, and the method returns true.
 */
package eu.pelravex.mobilebanking.ui.settings;

import java.util.ArrayList;

import app.config4.ConfigCondition;
import app.resources.AttrIds;
import app.resources.StringIds;
import simplelist.ListEntry;

final class RegistrationMenuProvider extends ConfigCondition {
	final SettingsListProvider form;


	RegistrationMenuProvider(SettingsListProvider form, Object arg) {
		super(arg);
		this.form = form;
	}


	@Override
	public final boolean evaluate(Object... args) {
		ArrayList<ListEntry> l = (ArrayList<ListEntry>)args[0];
		l.add(new ListEntry(AttrIds.ic_dynamic_list_setico_registration, StringIds.IDS_SETTINGS_REGISTRATION, -1, new RegistrationMenuAction(this)));
		return true;
	}
}
