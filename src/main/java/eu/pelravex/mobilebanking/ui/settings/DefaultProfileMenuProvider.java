/*
 * Config condition that offers changing the default profile only to a logged-on user with more
 * than one profile from ServiceLocator. Exceptions are reported with code 5272, and the method
 * still returns true.
 */
package eu.pelravex.mobilebanking.ui.settings;

import java.util.ArrayList;

import app.config4.ConfigCondition;
import app.products.ServiceLocator;
import app.resources.AttrIds;
import app.resources.StringIds;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import simplelist.ListEntry;

final class DefaultProfileMenuProvider extends ConfigCondition {
	final SettingsListProvider form;


	DefaultProfileMenuProvider(SettingsListProvider form, Object arg) {
		super(arg);
		this.form = form;
	}


	@Override
	public final boolean evaluate(Object... args) {
		try {
			ArrayList<ListEntry> l = (ArrayList<ListEntry>)args[0];
			// isLoggedOn is tested first, so with a logged-off user the profile list is never
			// queried; one or zero profiles also hide the entry.
			if (form.isLoggedOn && ServiceLocator.getProfile().size()>1) {
				l.add(new ListEntry(AttrIds.ic_dynamic_list_setico, StringIds.IDS_SETTINGS_CHANGE_DEFAULT_PROFILE, -1, new DefaultProfileMenuAction(this)));
			}
		} catch (Exception x) {
			ErrorReporter.showError(x, 5272);
		}
		return true;
	}
}
