/*
 * Config condition that always appends one entry to the list passed as its first argument, then
 * returns true. The entry has icon value -1, the authentication-method label and an
 * AuthenticationMenuAction.
 */
package eu.pelravex.mobilebanking.ui.settings;

import java.util.ArrayList;

import app.config4.ConfigCondition;
import app.resources.StringIds;
import simplelist.ListEntry;

final class AuthenticationMenuProvider extends ConfigCondition {
	final SettingsListProvider form;


	AuthenticationMenuProvider(SettingsListProvider form, Object arg) {
		super(arg);
		this.form = form;
	}


	@Override
	public final boolean evaluate(Object... args) {
		// args[0] must be an ArrayList<ListEntry>; the cast is unchecked, so the caller must pass
		// that list first.
		ArrayList<ListEntry> l = (ArrayList<ListEntry>)args[0];
		l.add(new ListEntry(-1, StringIds.IDS_SETTING_AUTHENTICATION_METHOD, -1, new AuthenticationMenuAction(this)));
		return true;
	}
}
