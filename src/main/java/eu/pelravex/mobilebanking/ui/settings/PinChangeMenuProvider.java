/*
 * Config condition that appends the PIN change entry when its test passes, and returns true either
 * way.
 */
package eu.pelravex.mobilebanking.ui.settings;

import java.util.ArrayList;

import app.config4.ConfigCondition;
import app.resources.AttrIds;
import app.resources.StringIds;
import simplelist.ListEntry;

final class PinChangeMenuProvider extends ConfigCondition {
	final SettingsListProvider form;


	PinChangeMenuProvider(SettingsListProvider form, Object arg) {
		super(arg);
		this.form = form;
	}


	@Override
	public final boolean evaluate(Object... args) {
		// && binds tighter than ||, so the entry appears for biometric access with a logged-on
		// user, or for any default profile. For example, a default profile while logged off shows
		// it; biometric access while logged off does not.
		if (form.hasBiometricAccess && form.isLoggedOn || form.hasDefaultProfile) {
			ArrayList<ListEntry> l = (ArrayList<ListEntry>)args[0];
			l.add(new ListEntry(AttrIds.ic_dynamic_list_setico_pinchange, StringIds.IDS_CHANGEPIN_TITL, -1, new PinChangeMenuAction(this)));
		}
		return true;
	}
}
