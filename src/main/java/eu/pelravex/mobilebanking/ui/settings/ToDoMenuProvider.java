package eu.pelravex.mobilebanking.ui.settings;

import java.util.ArrayList;

import app.config4.ConfigCondition;
import app.resources.AttrIds;
import app.resources.StringIds;
import simplelist.ListEntry;

/**
 * Adds the to-do entry with window id -3990 and also an action.
 */
final class ToDoMenuProvider extends ConfigCondition {
	final SettingsListProvider form;


	ToDoMenuProvider(SettingsListProvider form, Object arg) {
		super(arg);
		this.form = form;
	}


	@Override
	public final boolean evaluate(Object... args) {
		ArrayList<ListEntry> l = (ArrayList<ListEntry>)args[0];
		l.add(new ListEntry(AttrIds.ic_dynamic_list_setico, StringIds.IDS_TO_DO, -3990, new ToDoMenuAction(this)));
		return true;
	}
}
