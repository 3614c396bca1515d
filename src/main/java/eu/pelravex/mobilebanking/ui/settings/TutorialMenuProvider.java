/*
 * Config condition that always appends the tutorial entry, with icon value -1 like the
 * authentication entry, running TutorialMenuAction. The first argument must be the
 * ArrayList<ListEntry> being filled, and the method returns true.
 */
package eu.pelravex.mobilebanking.ui.settings;

import java.util.ArrayList;

import app.config4.ConfigCondition;
import app.resources.StringIds;
import simplelist.ListEntry;

final class TutorialMenuProvider extends ConfigCondition {
	final SettingsListProvider form;


	TutorialMenuProvider(SettingsListProvider form, Object arg) {
		super(arg);
		this.form = form;
	}


	@Override
	public final boolean evaluate(Object... args) {
		ArrayList<ListEntry> l = (ArrayList<ListEntry>)args[0];
		l.add(new ListEntry(-1, StringIds.IDS_SETTING_TUTORIAL, -1, new TutorialMenuAction(this)));
		return true;
	}
}
