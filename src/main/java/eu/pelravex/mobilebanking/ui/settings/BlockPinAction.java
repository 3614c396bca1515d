/*
 * Condition for the block-PIN feature. It adds that entry, with a PinQuestionAction as its action,
 * to the settings list only while the user is logged on.
 */
package eu.pelravex.mobilebanking.ui.settings;

import java.util.ArrayList;

import app.config4.ConfigCondition;
import simplelist.ListEntry;
import app.resources.AttrIds;
import app.resources.StringIds;

final class BlockPinAction extends ConfigCondition {

	final SettingsListProvider form;

	BlockPinAction(SettingsListProvider form, Object id) {
		super(id);
		this.form = form;
	}

	@Override
	public final boolean evaluate(Object... args) {
		// args[0] must be the ArrayList of ListEntry built by SettingsListProvider.getEntries.
		// true is returned whether or not an entry was added.
		if (form.isLoggedOn) {
			((ArrayList<ListEntry>) args[0])
					.add(new ListEntry(AttrIds.ic_dynamic_list_setico, StringIds.IDS_SETTINGS_ENTRY_BLOCK_PIN, -1, new PinQuestionAction(this)));
		}
		return true;
	}
}
