/*
 * Condition whose visibility and profile are fixed at construction; when visible, it adds a
 * profile-details entry whose icon ProfileItem.iconForProfileType picks from the profile's
 * description.
 */
package eu.pelravex.mobilebanking.ui.settings;

import java.util.ArrayList;

import app.config4.ConfigCondition;
import app.resources.StringIds;

import eu.pelravex.mobilebanking.ui.ProfileItem;

import app.records.RecordEntry;

import simplelist.Action;
import simplelist.ListEntry;

final class ProfileDetailsItem extends ConfigCondition {
	final SettingsListProvider settings;
	/**
	 * Set by the creator; evaluate checks no other state.
	 */
	final boolean visible;
	/**
	 * Record whose description picks the icon and whose secondary key ProfileDetailsAction sends.
	 */
	final RecordEntry profile;

	ProfileDetailsItem(SettingsListProvider settings, Object param, boolean visible,
			RecordEntry profile) {
		super(param);
		this.settings = settings;
		this.visible = visible;
		this.profile = profile;
	}

	@Override
	public final boolean evaluate(Object... params) {
		if (visible) {
			String description = profile.getDescription();
			int icon = ProfileItem.iconForProfileType(description);
			ArrayList list = (ArrayList) params[0];
			int id = StringIds.IDS_SETTINGS_PROFILE_DETAILS;
			int windowId = -1;
			Action createAction = new ProfileDetailsAction(this);
			ListEntry entry = new ListEntry(icon, id, windowId, createAction);
			list.add(entry);
		}
		return true;
	}
}
