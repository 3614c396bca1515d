/*
 * Condition that adds the correspondence-data entry, wired to CorrespondenceDataAction, to the
 * list in params[0] only when the settings provider is logged on.
 */
package eu.pelravex.mobilebanking.ui.settings;

import java.util.ArrayList;

import app.config4.ConfigCondition;
import app.resources.AttrIds;
import app.resources.StringIds;

import simplelist.ListEntry;

final class CorrespondenceDataItem extends ConfigCondition {
    final SettingsListProvider settings;

    CorrespondenceDataItem(SettingsListProvider settings, Object param) {
        super(param);
        this.settings = settings;
    }

    @Override
    public final boolean evaluate(Object... params) {
        if (settings.isLoggedOn) {
            ((ArrayList) params[0]).add(new ListEntry(AttrIds.ic_dynamic_list_setico,
                    StringIds.IDS_SETTINGS_ENTRY_CORRESPONDENCE_DATA, -1, new CorrespondenceDataAction(this)));
        }
        // Returns true whether or not the entry was added.
        return true;
    }
}
