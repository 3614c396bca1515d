/*
 * Config condition that appends the tell-a-friend entry, with its icon and label, to the
 * ArrayList<ListEntry> in the first argument, with no checks. The entry runs TellFriendMenuAction,
 * and the method returns true.
 */
package eu.pelravex.mobilebanking.ui.settings;

import java.util.ArrayList;

import app.config4.ConfigCondition;
import app.resources.AttrIds;
import app.resources.StringIds;
import simplelist.ListEntry;

final class TellFriendMenuProvider extends ConfigCondition {
	final SettingsListProvider form;


	TellFriendMenuProvider(SettingsListProvider form, Object arg) {
		super(arg);
		this.form = form;
	}


	@Override
	public final boolean evaluate(Object... args) {
		ArrayList<ListEntry> l = (ArrayList<ListEntry>)args[0];
		l.add(new ListEntry(AttrIds.ic_dynamic_list_setico_tell_friend, StringIds.IDS_MAIN_VIEW_TELL_FRIEND_MENU_LABEL, -1, new TellFriendMenuAction(this)));
		return true;
	}
}
