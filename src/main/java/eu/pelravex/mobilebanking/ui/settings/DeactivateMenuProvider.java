/*
 * Config condition that appends the deactivate-application entry only when the form reports
 * limited settings as available. The entry opens the confirmation dialog through
 * DeactivateMenuAction, and the method returns true whether or not the entry is added.
 */
package eu.pelravex.mobilebanking.ui.settings;

import java.util.ArrayList;

import app.config4.ConfigCondition;
import app.resources.AttrIds;
import app.resources.StringIds;
import simplelist.ListEntry;

final class DeactivateMenuProvider extends ConfigCondition {
	final SettingsListProvider form;


	DeactivateMenuProvider(SettingsListProvider form, Object arg) {
		super(arg);
		this.form = form;
	}


	@Override
	public final boolean evaluate(Object... args) {
		if (form.isLimitedSettingsAvailable()) {
			ArrayList<ListEntry> l = (ArrayList<ListEntry>)args[0];
			l.add(new ListEntry(AttrIds.ic_dynamic_list_setico_deactiv, StringIds.IDS_SETTING_DEACTIVATE_APPLICATION, -1, new DeactivateMenuAction(this)));
		}
		return true;
	}
}
